/*
 * Renders risk rows from raw fastjson JSONObjects: the name and owner keys fill text views, and
 * the logo key supplies the image.
 */
package com.nordator.credit.ui.adapter;

import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.util.GlideUtils;

import java.util.List;

public class MainRiskAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    public MainRiskAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        helper.setText(R.id.tv_name, item.getString("name"));
        helper.setText(R.id.tv_owner, item.getString("owner"));
        ImageView iv_logo = (ImageView) helper.itemView.findViewById(R.id.iv_logo);
        // logo is read as an Integer and loaded by Glide as a drawable resource id. The JSON is
        // therefore expected to carry resource ids, not image addresses.
        GlideUtils.getRequest().load(item.getInteger("logo")).into(iv_logo);
    }
}
