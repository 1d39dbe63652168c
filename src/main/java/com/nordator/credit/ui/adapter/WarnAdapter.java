/*
 * Shows an enterprise row with name, status, owner, an amount in 万 and a date. It also shows four
 * record counts, alteration, case, abnormal and execution, each with the unit 条. Each count's
 * container is a child-click target, and a company logo is loaded.
 */
package com.nordator.credit.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.WarnBean;
import com.nordator.credit.util.WorkUtils;

import java.util.List;

public class WarnAdapter extends BaseQuickAdapter<WarnBean, BaseViewHolder> {
    public WarnAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarnBean item) {
        helper.setText(R.id.tv_name, item.entname);
        helper.setText(R.id.tv_status, item.entstatus);
        helper.setText(R.id.tv_owner, item.frname);
        // Values are appended as they are, e.g. regcap 100 shows "100万" and alterNum 3 shows "3条".
        helper.setText(R.id.tv_money, item.regcap + "万");
        helper.setText(R.id.tv_time, item.esdate);
        helper.setText(R.id.tv_alter, item.alterNum + "条");
        helper.setText(R.id.tv_caseinfo, item.caseinfoNum + "条");
        helper.setText(R.id.tv_abnormal, item.abnormalNum + "条");
        helper.setText(R.id.tv_execute, item.executeNum + "条");
        helper.addOnClickListener(R.id.ll_alter, R.id.ll_caseinfo, R.id.ll_abnormal, R.id.ll_execute);

        ImageView img = helper.itemView.findViewById(R.id.iv_logo);
        // Both logo fields go to WorkUtils.setCompanyHead with the row's ImageView;
        // SupplyNeedAdapter passes an empty string as the second one.
        WorkUtils.setCompanyHead(helper.itemView.getContext(), item.entLog, item.newEntLog, img);
    }
}
