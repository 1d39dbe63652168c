/*
 * Shows a grid of picked or uploaded images, where a null entry in the data list stands for the
 * add-picture tile. A non-null item gets a delete button wired to the child-click listener, and
 * its image is loaded through GlideUtils from a local Uri or from a server path. The add tile
 * hides the delete button and shows a fixed icon.
 */
package com.nordator.credit.ui.adapter;

import android.util.Log;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.ImageBean;
import com.nordator.credit.retrofit.ApiService;
import com.nordator.credit.util.GlideUtils;
import com.nordator.credit.widget.WHImageView;

import java.util.List;

public class AddImageAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    public AddImageAdapter(int layoutResId, @Nullable List data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    String type;

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        WHImageView ivImg = (WHImageView) helper.getView(R.id.iv_img);
        Log.d("apple", "====111===" + getData().size());
        Log.d("apple", "===111====" + helper.getBindingAdapterPosition());
        if (item != null) {
            Log.d("apple", "222222======" + JSON.toJSONString(item));
            helper.setGone(R.id.iv_delete, true);
            helper.addOnClickListener(R.id.iv_delete);
            // A local Uri takes precedence over a server path. If both are null, nothing is loaded
            // and the view is left as it was.
            if (item.getImgUri() != null) {
                GlideUtils.getRequest()
                        .load(item.getImgUri())
                        .into(ivImg);
            } else if (item.getFilePath() != null) {
                // The regex "\\\\" matches one backslash, so a stored path such as a\b.jpg becomes
                // a/b.jpg before it is appended to DOMAIN_IMG.
                GlideUtils.getRequest()
                        .load(ApiService.DOMAIN_IMG + item.getFilePath().replaceAll("\\\\", "/"))
                        .into(ivImg);
            }
        } else {
            // The null item is the add tile, so the delete button is hidden and never receives a
            // click listener.
            Log.d("apple", "333333=======" + helper.getBindingAdapterPosition());
            helper.setGone(R.id.iv_delete, false);
            GlideUtils.getRequest()
                    .load(R.mipmap.sign_add)
                    .into(ivImg);
        }

    }

}
