/*
 * Binds bid announcements to rows showing the title, an industry label, the bid type and the issue
 * time, with the last three preceded by their labels.
 */
package com.nordator.credit.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.BidBean;

import java.util.List;

public class BidAdapter extends BaseQuickAdapter<BidBean, BaseViewHolder> {

    public BidAdapter(int layoutResId, @Nullable List<BidBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BidBean bean) {
        holder.setText(R.id.tv_title, bean.title);
        holder.setText(R.id.tv_industry, "所属行业: ");
        // Type and time are concatenated as raw values, so a null field shows as "null" after its
        // label.
        holder.setText(R.id.tv_big_type, "项目分类: " + bean.bidtype);
        holder.setText(R.id.tv_create_time, "发布时间: " + bean.issuetime);
    }
}
