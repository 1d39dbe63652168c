/*
 * Fills one row per change record with its changed item, date, before value and after value. Each
 * bean field goes straight to its text view with no label or formatting.
 */
package com.nordator.credit.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.AlterBean;

import java.util.List;

public class AlterAdapter extends BaseQuickAdapter<AlterBean, BaseViewHolder> {

    public AlterAdapter(int layoutResId, @Nullable List<AlterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AlterBean bean) {
        holder.setText(R.id.tv_altitem, bean.altitem);
        holder.setText(R.id.tv_altdate, bean.altdate);
        holder.setText(R.id.tv_altbe, bean.altbe);
        holder.setText(R.id.tv_altaf, bean.altaf);
    }
}
