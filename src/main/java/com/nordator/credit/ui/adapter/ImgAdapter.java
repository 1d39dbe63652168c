/*
 * Loads each ImageBean's file path as a server image into a thumbnail view, using Glide with the
 * context passed in.
 */
package com.nordator.credit.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.ImageBean;
import com.nordator.credit.retrofit.ApiService;

import java.util.List;

public class ImgAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    private Context mContext;

    public ImgAdapter(Context mContext, int resId, @Nullable List data) {
        super(resId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ImageBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img);

        // Rows with a null or empty path skip loading entirely.
        if (!TextUtils.isEmpty(item.getFilePath())){
            // Backslashes become forward slashes before the path is appended to
            // ApiService.DOMAIN_IMG, so a\b.png becomes a/b.png. The backslash is escaped twice
            // because both Java strings and regex treat it as special.
            Glide.with(mContext)
                    .load(ApiService.DOMAIN_IMG+item.getFilePath().replaceAll("\\\\","/"))
                    .into(iv_img);
        }
    }
}
