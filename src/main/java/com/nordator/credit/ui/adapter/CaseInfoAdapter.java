/*
 * Binds penalty case records to rows showing the decision number, the illegal facts, the case
 * reason, the decision date and the deciding authority. Each field is copied as stored, so the
 * date appears in whatever string form the bean holds.
 */
package com.nordator.credit.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.CaseInfoBean;

import java.util.List;

public class CaseInfoAdapter extends BaseQuickAdapter<CaseInfoBean, BaseViewHolder> {

    public CaseInfoAdapter(int layoutResId, @Nullable List<CaseInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CaseInfoBean bean) {
        holder.setText(R.id.tv_pendecno, bean.pendecno);
        holder.setText(R.id.tv_illegfact, bean.illegfact);
        holder.setText(R.id.tv_casereason, bean.casereason);
        holder.setText(R.id.tv_pendecissdate, bean.pendecissdate);
        holder.setText(R.id.tv_penauth, bean.penauth);
    }
}
