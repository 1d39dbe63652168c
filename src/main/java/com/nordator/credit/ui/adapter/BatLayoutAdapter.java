/*
 * Renders icon-and-name tiles, each with an optional count. The count is looked up by the row's
 * absolute adapter position in a map that the caller supplies.
 */
package com.nordator.credit.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.model.BatLayoutVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BatLayoutAdapter extends BaseQuickAdapter<BatLayoutVo, BaseViewHolder> {
    public BatLayoutAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    /**
     * Keys are absolute adapter positions rather than item identities, so a count stays with its
     * position if items are inserted or moved.
     */
    Map<Integer, Integer> count = new HashMap<>();

    @Override
    protected void convert(BaseViewHolder holder, BatLayoutVo item) {
        // A row with no map entry leaves tv_count as the layout or an earlier bind set it.
        if (count.get(holder.getAbsoluteAdapterPosition()) != null) {
            holder.setText(R.id.tv_count, "" + String.valueOf(count.get(holder.getAbsoluteAdapterPosition())));
        }
        holder.setImageResource(R.id.iv_img, item.getImg());
        holder.setText(R.id.tv_name, item.getName());
    }

    public Map<Integer, Integer> getCount() {
        return count;
    }

    /**
     * Replacing the map redraws every row so the new counts show at once. Edits made to the map
     * returned by getCount only appear on the next bind.
     */
    public void setCount(Map<Integer, Integer> count) {
        this.count = count;
        notifyDataSetChanged();
    }
}
