/*
 * Fills one row per CpwsBean with its title, caseType and sdate, each copied unchanged into its
 * text view.
 */
package com.nordator.credit.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.CpwsBean;

import java.util.List;

public class CpwsAdapter extends BaseQuickAdapter<CpwsBean,BaseViewHolder> {

    public CpwsAdapter(int layoutResId, List<CpwsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CpwsBean item) {
        helper.setText(R.id.tv_title,item.title);
        helper.setText(R.id.tv_type,item.caseType);
        // sdate is shown as stored; no date parsing is done here.
        helper.setText(R.id.tv_time,item.sdate);
    }
}
