/*
 * Single-choice list of plain strings: the row at choosePos is highlighted, and the rest use the
 * default text color on white, the same scheme as the PayVipBean filter list.
 */
package com.nordator.credit.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;

import java.util.List;

public class FilterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row is selected before any choice is made.
     */
    public int choosePos = 0;

    public FilterAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public int getChoosePos() {
        return choosePos;
    }

    /**
     * Does not notify; the caller refreshes the rows to move the highlight.
     */
    public void setChoosePos(int choosePos){
        this.choosePos = choosePos;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (helper.getAdapterPosition() == choosePos) {
            helper.setBackgroundColor(R.id.tv_name, Color.parseColor("#ffeaf3fe"));
            helper.setTextColor(R.id.tv_name, Color.parseColor("#2F89FC"));
        } else {
            helper.setTextColor(R.id.tv_name, helper.itemView.getContext().getResources().getColor(R.color.flexible_text_color));
            helper.setBackgroundColor(R.id.tv_name, Color.WHITE);
        }
        helper.setText(R.id.tv_name, item);
    }
}
