/*
 * Shows patent rows, putting the name unlabelled and the type, grant date and patent number each
 * after a fixed Chinese label.
 */
package com.nordator.credit.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.PatentsBean;

import java.util.List;

public class PatentsAdapter extends BaseQuickAdapter<PatentsBean, BaseViewHolder> {
    public PatentsAdapter(int layoutId, List<PatentsBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PatentsBean item) {
        holder.setText(R.id.tv_patname, item.patname);
        // Each value is concatenated after its label, so a null field shows as the text "null".
        holder.setText(R.id.tv_ptype, "类型: " + item.ptype);
        holder.setText(R.id.tv_sqgkggr, "授权日期: " + item.sqgkggr);
        holder.setText(R.id.tv_sqh, "专利号: " + item.sqh);
    }
}
