package com.nordator.credit.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.CopyrightSoftware;

import java.util.List;

public class CopyrightSoftwareAdapter extends BaseQuickAdapter<CopyrightSoftware, BaseViewHolder> {

    public CopyrightSoftwareAdapter(int layoutResId, List<CopyrightSoftware> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CopyrightSoftware item) {
        // The name is shown bare; the three fields below are label plus raw value, with no
        // formatting.
        helper.setText(R.id.tv_sname, item.sname);
        helper.setText(R.id.tv_typenum, "分类号: " + item.typenum);
        helper.setText(R.id.tv_snum, "登记号: " + item.snum);
        helper.setText(R.id.tv_anndate, "登记日期: " + item.anndate);
    }
}
