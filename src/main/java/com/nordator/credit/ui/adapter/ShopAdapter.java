/*
 * Shows one image per row, loaded through the shared Glide request from GlideUtils.
 */
package com.nordator.credit.ui.adapter;

import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.util.GlideUtils;

import java.util.List;

public class ShopAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    public ShopAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        ImageView img = helper.itemView.findViewById(R.id.iv_img);
        // "img" is read as an Integer, so Glide loads it as a drawable resource id rather than a
        // URL.
        GlideUtils.getRequest().load(item.getInteger("img")).into(img);
    }
}
