/*
 * Fills one row per FyggBean with its gtype, sdate, content and court, and titles the row with its
 * list number.
 */
package com.nordator.credit.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.FyggBean;

import java.util.List;

public class FyggAdapter  extends BaseQuickAdapter<FyggBean,BaseViewHolder>{

    public FyggAdapter(int layoutResId, List<FyggBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FyggBean item) {
        helper.setText(R.id.tv_type,item.gtype);
        helper.setText(R.id.tv_time,item.sdate);
        helper.setText(R.id.tv_content,item.content);
        helper.setText(R.id.tv_court,item.court);
        // The number is the layout position plus one, so row 0 reads 公告1, and the numbers shift
        // when rows are inserted or removed.
        helper.setText(R.id.tv_title,String.format("公告%s",helper.getLayoutPosition()+1));
    }
}
