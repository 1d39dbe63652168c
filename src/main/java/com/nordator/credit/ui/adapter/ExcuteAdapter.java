/*
 * Fills one row per ExecuteBean: court and caseno as they are, and the money value wrapped as 执行:
 * <money>万.
 */
package com.nordator.credit.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.ExecuteBean;

import java.util.List;

public class ExcuteAdapter extends BaseQuickAdapter<ExecuteBean,BaseViewHolder> {
    public ExcuteAdapter(int layoutResId, List<ExecuteBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExecuteBean item) {
        helper.setText(R.id.tv_court,item.court);
        helper.setText(R.id.tv_caseno,item.caseno);
        // money is joined as text without rounding, so 12.5 shows as 执行: 12.5万.
        helper.setText(R.id.tv_money,"执行: "+item.money+"万");
    }
}
