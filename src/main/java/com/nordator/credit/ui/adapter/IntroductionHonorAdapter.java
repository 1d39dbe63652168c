/*
 * Fills one row per JSONObject with its name and time strings, and loads the integer under img
 * into the image view.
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

public class IntroductionHonorAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    public IntroductionHonorAdapter(int resId, @Nullable List data) {
        super(resId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, JSONObject item) {
        helper.setText(R.id.tv_name, item.getString("name"));
        helper.setText(R.id.tv_time, item.getString("time"));
        // The view is looked up through itemView on each bind rather than through the holder's
        // view cache.
        ImageView iv_img = helper.itemView.findViewById(R.id.iv_img);
        // img holds an integer, not a URL, and it is handed straight to the request from
        // GlideUtils.getRequest.
        GlideUtils.getRequest().load(item.getInteger("img")).into(iv_img);
    }
}
