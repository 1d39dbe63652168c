/*
 * Shows each SocialSecurity record as two text fields, its year and its date, read straight from
 * the bean's public fields and passed to setText with no formatting or fallback.
 */
package com.nordator.credit.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.SocialSecurity;

import java.util.List;

public class SocialSecurityAdapter extends BaseQuickAdapter<SocialSecurity, BaseViewHolder> {
    public SocialSecurityAdapter(int layoutResId, List<SocialSecurity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SocialSecurity item) {
        helper.setText(R.id.tv_ancheyear, item.ancheyear);
        helper.setText(R.id.tv_anchedate, item.anchedate);
    }
}
