/*
 * Fills each licence list row from a LicenceBean's public fields: the licence name, plus the start
 * and end of its validity, each shown behind a fixed label.
 */
package com.nordator.credit.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.LicenceBean;

import java.util.List;

public class LicenceAdapter extends BaseQuickAdapter<LicenceBean, BaseViewHolder> {
    public LicenceAdapter(int layoutResId, List<LicenceBean> data) {
        super(layoutResId, data);
    }

    /**
     * If valform or valto is null, the concatenation renders the literal word null after the label
     * rather than leaving the line empty.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final LicenceBean item) {

        //许可证名称
        helper.setText(R.id.tv_name, item.licname);
        //有效期自
        helper.setText(R.id.tv_val_form, "有效期自: " + item.valform);
        //有效期至
        helper.setText(R.id.tv_val_to, "有效期至: " + item.valto);

    }


}
