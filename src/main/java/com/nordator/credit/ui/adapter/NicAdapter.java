/*
 * Renders a selectable list of names where one row, chosen by position, gets a light blue
 * background and blue text. The host updates the choice through setChoosePos and must then notify
 * the adapter so convert runs again and repaints the rows.
 */
package com.nordator.credit.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.NicBean;

import java.util.List;

public class NicAdapter extends BaseQuickAdapter<NicBean, BaseViewHolder> {
    public NicAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    public int getChoosePos() {
        return choosePos;
    }

    public void setChoosePos(int choosePos) {
        this.choosePos = choosePos;
    }

    /**
     * Defaults to 0, so the first row starts selected; changing it alone does not repaint anything
     * until the adapter is notified.
     */
    public int choosePos = 0;

    @Override
    protected void convert(BaseViewHolder holder, NicBean item) {
        // Compared with the holder's RecyclerView position, so choosePos must use the same
        // numbering, including any header rows the base adapter adds. Both branches set background
        // and text colour so recycled rows lose the selected look.
        if (holder.getAdapterPosition() == choosePos) {
            //点击选中样式
            holder.setBackgroundColor(R.id.tv_name, Color.parseColor("#ffeaf3fe"));
            holder.setTextColor(R.id.tv_name, Color.parseColor("#2F89FC"));
        } else {
            holder.setTextColor(R.id.tv_name, holder.itemView.getContext().getResources().getColor(R.color.flexible_text_color));
            holder.setBackgroundColor(R.id.tv_name, Color.WHITE);
        }

        holder.setText(R.id.tv_name, item.name);
    }
}
