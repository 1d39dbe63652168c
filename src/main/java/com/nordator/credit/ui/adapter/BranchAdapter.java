/*
 * Lists branch offices by name and status, copying the two bean fields straight into their text
 * views with no label or formatting.
 */
package com.nordator.credit.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.BranchBean;

import java.util.List;

public class BranchAdapter extends BaseQuickAdapter<BranchBean, BaseViewHolder> {

    public BranchAdapter(int layoutResId, @Nullable List<BranchBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, BranchBean bean) {
        holder.setText(R.id.tv_name, bean.brname);
        holder.setText(R.id.tv_status, bean.entstatus);
    }
}
