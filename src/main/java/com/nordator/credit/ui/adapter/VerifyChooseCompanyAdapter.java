/*
 * Lists company names from JSON objects, one name per row.
 */
package com.nordator.credit.ui.adapter;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;

import java.util.List;

public class VerifyChooseCompanyAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    public VerifyChooseCompanyAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        // The key is matched with this exact mixed case, "eNTNAME"; an object without it gives a
        // null name.
        helper.setText(R.id.tv_name, item.getString("eNTNAME"));
    }
}
