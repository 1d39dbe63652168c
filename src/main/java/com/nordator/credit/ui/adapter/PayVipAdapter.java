/*
 * Shows VIP price options as tiles, each a third of the screen width, with the chosen tile
 * highlighted. The host changes choosePos and notifies the adapter so the backgrounds repaint.
 */
package com.nordator.credit.ui.adapter;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.PayVipBean;

import java.util.List;

public class PayVipAdapter extends BaseQuickAdapter<PayVipBean, BaseViewHolder> {
    public PayVipAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    int choosePos = 0;

    @Override
    protected void convert(BaseViewHolder holder, PayVipBean item) {
        //动态设置宽度
        holder.itemView.getLayoutParams().width = ScreenUtils.getScreenWidth() / 3;
        // The selected tile is the one whose layout position equals choosePos; for example, on a
        // 1080-pixel-wide screen each tile is 360 pixels wide, so three fit side by side.
        if (choosePos == holder.getLayoutPosition()) {
            //点击选中样式
            holder.setBackgroundRes(R.id.ll_bg, R.drawable.shape_vip_pay);
        } else {
            holder.setBackgroundRes(R.id.ll_bg, R.drawable.shape_vip_pay_normal);
        }

        holder.setText(R.id.tv_desc, item.getParamName());
        // The price is the raw parameter value after a yuan sign.
        holder.setText(R.id.tv_price, "¥" + item.getParamValue());
    }

    public int getChoosePos() {
        return choosePos;
    }

    public void setChoosePos(int choosePos) {
        this.choosePos = choosePos;
    }
}
