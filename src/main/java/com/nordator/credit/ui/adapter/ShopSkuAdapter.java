/*
 * Fills a product row from a JSON object: name, count and price as text, plus an image.
 */
package com.nordator.credit.ui.adapter;

import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.util.GlideUtils;

import java.util.List;

public class ShopSkuAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    public ShopSkuAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        helper.setText(R.id.tv_name, item.getString("name"));
        // Count and price appear exactly as getString renders them, with no number or currency
        // formatting.
        helper.setText(R.id.tv_count, item.getString("count"));
        helper.setText(R.id.tv_price, item.getString("price"));
        ImageView img = helper.itemView.findViewById(R.id.iv_img);
        // As in ShopAdapter, "img" is an Integer and is loaded as a drawable resource id.
        GlideUtils.getRequest().load(item.getInteger("img")).into(img);
    }
}
