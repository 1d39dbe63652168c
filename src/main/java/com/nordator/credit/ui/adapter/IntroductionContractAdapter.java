/*
 * Fills one row per JSONObject with its name and time, then styles the status button from the
 * integer stored under type.
 */
package com.nordator.credit.ui.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;

import java.util.List;

public class IntroductionContractAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    public IntroductionContractAdapter(int resId, @Nullable List data) {
        super(resId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, JSONObject item) {
        // A missing key yields null from getString and shows as empty text.
        helper.setText(R.id.tv_name, item.getString("name"));
        helper.setText(R.id.tv_time, item.getString("time"));

        // 1 gives the signed text, 2 the in-progress text and 3 the ended text, each on its own
        // background color. Any other value leaves the button's previous color and text.
        switch (item.getInteger("type")) {
            case 1:
                helper.setBackgroundColor(R.id.btn_status, Color.parseColor("#2D67C3"));
                helper.setText(R.id.btn_status, "已签署合同");
                break;
            case 2:
                helper.setBackgroundColor(R.id.btn_status, Color.parseColor("#79A55B"));
                helper.setText(R.id.btn_status, "合同进行中");
                break;
            case 3:
                helper.setBackgroundColor(R.id.btn_status, Color.parseColor("#A1A1A1"));
                helper.setText(R.id.btn_status, "合同已结束");
                break;
        }
    }
}
