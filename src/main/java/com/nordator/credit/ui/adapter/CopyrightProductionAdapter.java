package com.nordator.credit.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.CopyrightProduction;

import java.util.List;

public class CopyrightProductionAdapter extends BaseQuickAdapter<CopyrightProduction, BaseViewHolder> {

    public CopyrightProductionAdapter(int layoutResId, List<CopyrightProduction> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CopyrightProduction item) {
        // Only the name has no label prefix; the other views show the label followed by the raw
        // field text, with no date formatting.
        helper.setText(R.id.tv_pname, item.pname);
        helper.setText(R.id.tv_pnum, "登记号: " + item.pnum);
        helper.setText(R.id.tv_comdate, "创作完成日期: " + item.comdate);
        helper.setText(R.id.tv_anndate, "发布日期: " + item.anndate);
        helper.setText(R.id.tv_regdate, "登记日期: " + item.regdate);
        helper.setText(R.id.tv_ptype, "类别: " + item.ptype);
    }
}
