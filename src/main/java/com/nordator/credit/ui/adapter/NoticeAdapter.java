/*
 * Shows notice rows built from raw JSON objects, putting the content and time strings into two
 * text views and registering both for child clicks. The host reacts by view id in its item-child
 * click listener.
 */
package com.nordator.credit.ui.adapter;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    public NoticeAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, JSONObject item) {
        // fastjson's getString returns null for a missing key, which leaves the text view empty.
        holder.setText(R.id.tv_title, item.getString("content"));
        holder.setText(R.id.tv_time, item.getString("time"));
        // The screen's child click listener opens the notice.
        holder.addOnClickListener(R.id.tv_title, R.id.tv_time);
    }
}
