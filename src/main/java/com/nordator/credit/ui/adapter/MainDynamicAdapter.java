/*
 * Renders rows backed by raw fastjson JSONObjects, reading the title, desc and from keys as text
 * and the img key as an image.
 */
package com.nordator.credit.ui.adapter;

import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.util.GlideUtils;

import java.util.List;

public class MainDynamicAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    public MainDynamicAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        helper.setText(R.id.tv_title, item.getString("title"));
        helper.setText(R.id.tv_desc, item.getString("desc"));
        helper.setText(R.id.tv_from, item.getString("from"));
        ImageView iv_logo = (ImageView) helper.itemView.findViewById(R.id.iv_img);
        // img holds an integer that Glide loads as a local drawable resource id, not a URL. A
        // missing key makes getInteger return null, which is then handed to Glide.
        GlideUtils.getRequest().load(item.getInteger("img")).into(iv_logo);
    }
}
