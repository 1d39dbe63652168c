/*
 * Shows monitoring events held as fastjson objects, copying the "type", "monitor", "desc" and
 * "time" keys into their text views. A missing key yields null from getString rather than an
 * exception.
 */
package com.nordator.credit.ui.adapter;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;

import java.util.List;

public class CompanyDynamicDetailAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    public CompanyDynamicDetailAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        helper.setText(R.id.tv_type, item.getString("type"));
        helper.setText(R.id.tv_monitor, item.getString("monitor"));
        helper.setText(R.id.tv_desc, item.getString("desc"));
        helper.setText(R.id.tv_time, item.getString("time"));
    }

}
