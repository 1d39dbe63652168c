/*
 * Fills one row per EquityPledge by copying five of its fields unchanged into matching text views.
 */
package com.nordator.credit.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.EquityPledge;

import java.util.List;

public class EquityPledgeAdapter extends BaseQuickAdapter<EquityPledge, BaseViewHolder> {

    public EquityPledgeAdapter(int layoutResId, List<EquityPledge> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EquityPledge item) {
        helper.setText(R.id.tv_exestate, item.exestate);
        helper.setText(R.id.tv_impam, item.impam);
        // The view tv_impsandate shows the imponrecdate field, so here the view id and the field
        // name differ.
        helper.setText(R.id.tv_impsandate, item.imponrecdate);
        helper.setText(R.id.tv_pledgor, item.pledgor);
        helper.setText(R.id.tv_imporg, item.imporg);
    }
}
