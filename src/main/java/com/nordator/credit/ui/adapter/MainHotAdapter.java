/*
 * Shows one HotBean per row as a single line of keyword text.
 */
package com.nordator.credit.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.HotBean;

import java.util.List;

public class MainHotAdapter extends BaseQuickAdapter<HotBean, BaseViewHolder> {
    public MainHotAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotBean item) {
        // The row contains nothing but the keyword, so rebinding a recycled view needs no other
        // reset.
        helper.setText(R.id.tv_content, item.getKeyword());
    }
}
