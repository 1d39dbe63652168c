/*
 * Fills each enforcement list row from a LesscreditBean's public fields: the court, the case
 * cause, and the enforcement status behind a fixed label.
 */
package com.nordator.credit.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.LesscreditBean;

import java.util.List;

public class LesscreditAdapter extends BaseQuickAdapter<LesscreditBean, BaseViewHolder> {
    public LesscreditAdapter(int layoutResId, List<LesscreditBean> data) {
        super(layoutResId, data);
    }

    /**
     * All three views are written on every bind, so a recycled row never keeps text from its
     * previous item. Because the status is string-concatenated, a null disrupt appears as the word
     * null after the label.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final LesscreditBean item) {


        //执行法院
        helper.setText(R.id.tv_court, item.court);
        //案由
        helper.setText(R.id.tv_duty, item.duty);
        //状态
        helper.setText(R.id.tv_disrupt, "执行: " + item.disrupt);

    }


}
