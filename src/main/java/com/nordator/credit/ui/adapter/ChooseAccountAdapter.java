/*
 * Lists accounts held as raw fastjson objects and shows only the "eNTNAME" key in each row.
 * fastjson's getString returns null when that key is absent.
 */
package com.nordator.credit.ui.adapter;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;

import java.util.List;

public class ChooseAccountAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    public ChooseAccountAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        helper.setText(R.id.tv_name, item.getString("eNTNAME"));
    }

}
