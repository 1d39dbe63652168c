/*
 * Fills a contract progress row from a JSONObject: desc and time become text, and the integer
 * under type picks the status label, its background and whether the image block ll_img is visible.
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

public class IntroductionContractDetailAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    public IntroductionContractDetailAdapter(int resId, @Nullable List data) {
        super(resId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, JSONObject item) {
        helper.setText(R.id.tv_desc, item.getString("desc"));
        helper.setText(R.id.tv_time, item.getString("time"));
        // In this adapter, setGone(id, true) makes a view visible and false hides it as GONE.
        helper.setGone(R.id.tv_status,true);

        // Each branch sets ll_img, so a recycled row never keeps the image visibility of its last
        // type.
        switch (item.getInteger("type")) {
            case 1:
                helper.setBackgroundColor(R.id.tv_status, Color.parseColor("#2D67C3"));
                helper.setText(R.id.tv_status, "已签署合同");
                // Types 1 and 3 show ll_img; only type 2 hides it.
                helper.setGone(R.id.ll_img,true);
                break;
            case 2:
                helper.setBackgroundColor(R.id.tv_status, Color.parseColor("#79A55B"));
                helper.setText(R.id.tv_status, "合同进行中");
                helper.setGone(R.id.ll_img,false);
                break;
            case 3:
                helper.setBackgroundColor(R.id.tv_status, Color.parseColor("#A1A1A1"));
                helper.setText(R.id.tv_status, "合同已结束");
                helper.setGone(R.id.ll_img,true);
                break;
                // Only unknown types hide tv_status. It is made visible again above for every
                // row.
                default:
                    // Hiding tv_status instead of blanking it means the stale text and color from
                    // an earlier row are never seen.
                    helper.setGone(R.id.tv_status,false);
                    helper.setGone(R.id.ll_img,false);

        }
    }
}
