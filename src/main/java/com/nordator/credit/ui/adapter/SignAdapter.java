/*
 * A list adapter over JSON objects whose convert sets no views, so each row shows its layout
 * exactly as inflated, whatever the item or the type string passed to the constructor.
 */
package com.nordator.credit.ui.adapter;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SignAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    String type;
    public SignAdapter(int layoutResId, List data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {

    }
}
