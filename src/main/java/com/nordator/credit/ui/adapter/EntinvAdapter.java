/*
 * Fills one row per EntinvBean: it copies entname, entstatus, faren and esdate unchanged, appends
 * 万 to regcap and subconam, and formats conprop as a percentage.
 */
package com.nordator.credit.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.EntinvBean;

import java.util.List;

public class EntinvAdapter extends BaseQuickAdapter<EntinvBean, BaseViewHolder> {
    public EntinvAdapter(int layoutResId, List<EntinvBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntinvBean item) {
        helper.setText(R.id.tv_name, item.entname);
        helper.setText(R.id.tv_status, item.entstatus);
        helper.setText(R.id.tv_fr_name, item.faren);
        helper.setText(R.id.tv_regcap, item.regcap + "万");
        helper.setText(R.id.tv_esdate, item.esdate);
        helper.setText(R.id.tv_subconam, item.subconam + "万");
        // conprop is parsed to a double and rounded to two decimals in the default locale, so
        // 33.3333 becomes 33.33%.
        helper.setText(R.id.tv_conprop, String.format("%.2f", Double.valueOf(item.conprop)) + "%");

    }
}
