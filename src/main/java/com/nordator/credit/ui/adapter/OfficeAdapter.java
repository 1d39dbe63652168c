/*
 * Binds office message rows from JSON objects whose integer type chooses the row style. Types 1
 * and 2 show an icon and hide both sign-in views. Type 3 hides the icon and shows either the
 * sign-in button or the signed-in text depending on the sign field. The button's taps reach the
 * host through the item-child click listener.
 */
package com.nordator.credit.ui.adapter;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;

import java.util.List;

public class OfficeAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    public OfficeAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, JSONObject item) {
        //消除item复用
        int type = item.getInteger("type");

        // Types 1 and 2 differ only in the icon resource; a type outside 1 to 3 changes no
        // visibility and keeps whatever the recycled row last had.
        switch (type) {
            case 1:
                holder.setGone(R.id.btn_sign, false);
                holder.setGone(R.id.tv_sign, false);
                holder.setGone(R.id.iv_icon, true);
                holder.setImageResource(R.id.iv_icon, R.mipmap.msg_supply);
                break;
            case 2:
                holder.setGone(R.id.btn_sign, false);
                holder.setGone(R.id.tv_sign, false);
                holder.setGone(R.id.iv_icon, true);
                holder.setImageResource(R.id.iv_icon, R.mipmap.msg_need);
                break;
            case 3:
                holder.setGone(R.id.iv_icon, false);
                Integer sign = item.getInteger("sign");
                // Only sign value 1 counts as signed in and shows tv_sign; any other value shows
                // btn_sign instead.
                if (sign == 1) {
                    //已签到
                    holder.setGone(R.id.btn_sign, false);
                    holder.setGone(R.id.tv_sign, true);
                } else {
                    //未签到
                    holder.setGone(R.id.btn_sign, true);
                    holder.setGone(R.id.tv_sign, false);
                }

                break;
        }

        holder.setText(R.id.tv_name, item.getString("name"));
        holder.setText(R.id.tv_content1, item.getString("content1"));
        holder.setText(R.id.tv_content2, item.getString("content2"));
        // Registered for every row, but a tap can only happen where btn_sign is visible, which is
        // type 3 rows not yet signed in.
        holder.addOnClickListener(R.id.btn_sign);
    }
}
