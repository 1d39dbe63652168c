/*
 * Shows each style entry's image, loaded with Glide from DOMAIN_IMG plus the entry's file path
 * with backslashes turned into forward slashes.
 */
package com.nordator.credit.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.BasicBean;
import com.nordator.credit.retrofit.ApiService;

import java.util.List;

public class BasicInfoAdapter extends BaseQuickAdapter<BasicBean.StyleList, BaseViewHolder> {

    public BasicInfoAdapter(int layoutResId, @Nullable List data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    Context context;

    @Override
    protected void convert(BaseViewHolder helper, BasicBean.StyleList item) {
        // Every row shows the total number of entries, not its own index; with four entries, each
        // row shows "4".
        helper.setText(R.id.tv_num, String.valueOf(getData().size()));
        ImageView ivImg = (ImageView) helper.getView(R.id.iv_img);
        // filePath must be non-null, because calling replaceAll on null throws a
        // NullPointerException.
        Glide.with(context).load(ApiService.DOMAIN_IMG + item.filePath.replaceAll("\\\\", "/")).into(ivImg);
    }

}
