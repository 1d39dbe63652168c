/*
 * Fills one row per CreditSapceBean with its title, its content and its creation date.
 */
package com.nordator.credit.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.CreditSapceBean;
import com.nordator.credit.util.WorkUtils;

import java.util.List;

public class CreditSpaceAdapter extends BaseQuickAdapter<CreditSapceBean, BaseViewHolder> {


    /**
     * Takes a raw list; its elements are treated as CreditSapceBean when rows are bound.
     */
    public CreditSpaceAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CreditSapceBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_desc, item.getContent());
        // The creation time goes through WorkUtils.getDate with the yyyy-MM-dd pattern, so only
        // the day is shown.
        helper.setText(R.id.tv_time, WorkUtils.getDate(item.getCreateTime(),"yyyy-MM-dd"));
    }
}
