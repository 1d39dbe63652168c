/*
 * Fills one row per JSONObject from its name, owner and money strings, and loads its logo into an
 * image view.
 */
package com.nordator.credit.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.util.GlideUtils;

import java.util.List;

public class DynamicAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    public DynamicAdapter(int resId, @Nullable List data) {
        super(resId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, JSONObject item) {
        // getString returns null for a missing key, and a null text leaves the view empty.
        helper.setText(R.id.tv_name, item.getString("name"));
        helper.setText(R.id.tv_owner, item.getString("owner"));
        helper.setText(R.id.tv_money, item.getString("money"));
        ImageView iv_logo = helper.itemView.findViewById(R.id.iv_logo);
        // The logo key holds an integer, not a URL, and it is passed straight to the request
        // returned by GlideUtils.getRequest.
        GlideUtils.getRequest().load(item.getInteger("logo")).into(iv_logo);
    }
}
