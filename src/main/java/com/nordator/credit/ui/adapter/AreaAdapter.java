/*
 * Lists regions as selectable text rows. The row whose adapter position equals choosePos gets a
 * light blue background and blue text; every other row is drawn white with the theme text color.
 */
package com.nordator.credit.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.RegionBean;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<RegionBean, BaseViewHolder> {

    public AreaAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }


    /**
     * A value of -1 matches no position, so no row is highlighted until a caller sets one. Neither
     * this public field nor its setter refreshes rows, so the caller must notify the adapter after
     * changing it.
     */
    public int choosePos = -1;

    public int getChoosePos() {
        return choosePos;
    }

    public void setChoosePos(int choosePos) {
        this.choosePos = choosePos;
    }

    @Override
    protected void convert(BaseViewHolder holder, RegionBean bean) {
        // Both branches set the background and the text color, so a recycled row never keeps
        // another row's highlight.
        if (holder.getAdapterPosition() == choosePos) {
            holder.setBackgroundColor(R.id.tv_area, Color.parseColor("#ffeaf3fe"));
            holder.setTextColor(R.id.tv_area, Color.parseColor("#2F89FC"));
        } else {
            holder.setTextColor(R.id.tv_area, holder.itemView.getContext().getResources().getColor(R.color.flexible_text_color));
            holder.setBackgroundColor(R.id.tv_area, Color.WHITE);
        }
        holder.setText(R.id.tv_area, bean.getName());
    }
}
