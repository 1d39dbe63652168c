package com.nordator.credit.widget.addImg;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.ImageBean;
import com.nordator.credit.retrofit.ApiService;
import com.nordator.credit.util.GlideUtils;

import java.util.List;

/**
 * Grid of uploaded images. A null item is the add tile; an image shows with its delete icon, whose
 * tap reaches the item child click listener.
 */
public class ImgAddAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    public ImgAddAdapter(int layoutResId, @Nullable List<ImageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        if (item != null) {
            helper.setGone(R.id.iv_delete, true);
            helper.addOnClickListener(R.id.iv_delete);
            GlideUtils.getRequest().load(ApiService.DOMAIN_IMG + item.getFilePath().replaceAll("\\\\", "/")).into(ivImg);
        } else {
            helper.setGone(R.id.iv_delete, false);
            GlideUtils.getRequest().load(R.mipmap.sign_add).into(ivImg);
        }
    }
}
