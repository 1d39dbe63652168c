/*
 * Binds each LigBean to a bankruptcy or liquidation row by copying seven public fields straight
 * into their text views. Nothing is formatted or checked on the way.
 */
package com.nordator.credit.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.LigBean;

import java.util.List;

public class LigAdapter extends BaseQuickAdapter<LigBean, BaseViewHolder> {
    public LigAdapter(int layoutResId, List<LigBean> data) {
        super(layoutResId, data);
    }

    /**
     * Every view is set on each bind, so a recycled row is fully overwritten. No field is
     * required, because each value is passed to its text view exactly as stored.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final LigBean item) {


        // 债务人名称
        helper.setText(R.id.tv_ligentity, item.ligentity);
        // 法定代表人/负责人
        helper.setText(R.id.tv_ligprincipal, item.ligprincipal);
        // 清算组成员
        helper.setText(R.id.tv_liqmen, item.liqmen);
        // 破产状态
        helper.setText(R.id.tv_ligst, item.ligst);
        //终止日期
        helper.setText(R.id.tv_ligenddate, item.ligenddate);
        // 债务人财产管理人姓名
        helper.setText(R.id.tv_debttranee, item.debttranee);
        // 债权人代表
        helper.setText(R.id.tv_claimtranee, item.claimtranee);

    }


}
