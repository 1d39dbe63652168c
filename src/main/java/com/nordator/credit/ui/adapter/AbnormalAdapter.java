/*
 * Binds abnormal-listing records into list rows through BaseQuickAdapter, which calls convert once
 * per visible item with a holder for the given layout. One int, chosen when the adapter is built,
 * decides for every row whether the three text views show entry data or exit data, and which of
 * the authority fields fills the third view.
 */
package com.nordator.credit.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.AbnormalBean;

import java.util.List;

public class AbnormalAdapter extends BaseQuickAdapter<AbnormalBean, BaseViewHolder> {

    /**
     * Set only in the constructor and there is no setter, so one adapter instance renders a single
     * mode for its whole life.
     */
    int type;

    public AbnormalAdapter(int layoutResId, @Nullable List<AbnormalBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, final AbnormalBean bean) {
        // Types 0 and 2 show listing-in fields, 1 and 3 listing-out fields. Types 0 and 1 use
        // yrRegorg and ycRegorg; 2 and 3 use inorg and outorg. Any other type sets no text at all.
        switch (type) {
            // Each label is joined to the raw field by string concatenation, so a null field shows
            // up as the text "null" after the label.
            case 0:
                holder.setText(R.id.tv_indate, "列入时间: " + bean.indate);
                holder.setText(R.id.tv_inreason, "列入原因: " + bean.inreason);
                holder.setText(R.id.tv_ycRegorg, "作出决定机关: " + bean.yrRegorg);
                break;
            case 1:
                // The exit modes reuse the same three view ids as the entry modes, so one row
                // layout serves all four types.
                holder.setText(R.id.tv_indate, "列出时间: " + bean.outdate);
                holder.setText(R.id.tv_inreason, "列出原因: " + bean.outreason);
                holder.setText(R.id.tv_ycRegorg, "作出决定机关: " + bean.ycRegorg);
                break;
            case 2:
                holder.setText(R.id.tv_indate, "列入时间: " + bean.indate);
                holder.setText(R.id.tv_inreason, "列入原因: " + bean.inreason);
                holder.setText(R.id.tv_ycRegorg, "作出决定机关: " + bean.inorg);
                break;
            case 3:
                holder.setText(R.id.tv_indate, "列出时间: " + bean.outdate);
                holder.setText(R.id.tv_inreason, "列出原因: " + bean.outreason);
                holder.setText(R.id.tv_ycRegorg, "作出决定机关: " + bean.outorg);
                break;
        }
    }

}
