/*
 * Single-choice list of PayVipBean names: the row whose adapter position equals choosePos gets the
 * highlight colors, and every other row gets the default text color on white.
 */
package com.nordator.credit.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.PayVipBean;

import java.util.List;

public class DomainFliterAdapter extends BaseQuickAdapter<PayVipBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted until another position is set.
     */
    public int choosePos = 0;

    public DomainFliterAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public int getChoosePos() {
        return choosePos;
    }

    /**
     * Stores the position only; rows repaint on the caller's next notify.
     */
    public void setChoosePos(int choosePos){
        this.choosePos = choosePos;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayVipBean item) {
        if (helper.getAdapterPosition() == choosePos) {
            helper.setBackgroundColor(R.id.tv_name, Color.parseColor("#ffeaf3fe"));
            helper.setTextColor(R.id.tv_name, Color.parseColor("#2F89FC"));
        } else {
            // Both branches set the text color and the background, because a recycled view would
            // otherwise keep the highlight of an earlier row.
            helper.setTextColor(R.id.tv_name, helper.itemView.getContext().getResources().getColor(R.color.flexible_text_color));
            helper.setBackgroundColor(R.id.tv_name, Color.WHITE);
        }
        helper.setText(R.id.tv_name, item.getParamName());
    }
}
