/*
 * Binds inspection records to rows showing the result, the implementing authority, the inspection
 * type and the date, each after its label. The date is shown exactly as the bean stores it.
 */
package com.nordator.credit.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.CheckInfo;

import java.util.List;

public class CheckInfoAdapter extends BaseQuickAdapter<CheckInfo, BaseViewHolder> {

    public CheckInfoAdapter(int layoutResId, @Nullable List<CheckInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CheckInfo bean) {
        holder.setText(R.id.tv_foundprob, "检查结果: " + bean.foundprob);
        holder.setText(R.id.tv_localadm, "检查实施机关: " + bean.localadm);
        holder.setText(R.id.tv_instype, "检查类型: " + bean.instype);
        holder.setText(R.id.tv_checkdate, "时间: " + bean.checkdate);
    }
}
