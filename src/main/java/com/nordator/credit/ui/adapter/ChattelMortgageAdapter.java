/*
 * Binds chattel mortgage records to labeled rows showing the registration number, the status and
 * the registration date.
 */
package com.nordator.credit.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.ChattelMortgage;

import flexible.xd.android_base.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class ChattelMortgageAdapter extends BaseQuickAdapter<ChattelMortgage, BaseViewHolder> {
    public ChattelMortgageAdapter(int layoutResId, @Nullable List<ChattelMortgage> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChattelMortgage bean) {
        holder.setText(R.id.tv_morregcno, "登记编号: " + bean.morregcno);
        holder.setText(R.id.tv_mortype, "状态: " + bean.mortype);
        // createTime is read as epoch milliseconds and formatted as yyyy-MM-dd in the device's
        // default time zone; for example, 86400000 gives 1970-01-02 under UTC. A new formatter is
        // built on each bind.
        holder.setText(R.id.tv_createTime, "登记日期: " + TimeUtils.millis2String(bean.createTime, new SimpleDateFormat("yyyy-MM-dd")));
        holder.setText(R.id.tv_regorg, "被担保债权数额: ");
    }
}
