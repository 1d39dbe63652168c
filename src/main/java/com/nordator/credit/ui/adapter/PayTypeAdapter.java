/*
 * Lists payment methods with one row highlighted by position and an icon picked by the method's
 * name. The host sets choosePos and then notifies the adapter, because only convert reads it.
 */
package com.nordator.credit.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.PayVipBean;

import java.util.List;

public class PayTypeAdapter extends BaseQuickAdapter<PayVipBean, BaseViewHolder> {
    public PayTypeAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /**
     * Defaults to 0, so the first method starts selected.
     */
    int choosePos = 0;

    @Override
    protected void convert(BaseViewHolder holder, PayVipBean item) {
        // Compared with the layout position, so choosePos must count rows the same way, including
        // any header rows.
        if (choosePos == holder.getLayoutPosition()) {
            //点击选中样式
            holder.setBackgroundRes(R.id.ll_bg, R.drawable.shape_vip_pay_type);
        } else {
            holder.setBackgroundRes(R.id.ll_bg, R.drawable.shape_vip_pay_type_normal);
        }

        // Only the exact names 微信 and 支付宝 set an icon; any other name sets none here.
        if (TextUtils.equals("微信",item.getParamName())) {
            holder.setBackgroundRes(R.id.iv_img,R.mipmap.pay_wx);
        }else if(TextUtils.equals("支付宝",item.getParamName())) {
            holder.setBackgroundRes(R.id.iv_img,R.mipmap.pay_ali);
        }
        holder.setText(R.id.tv_desc, item.getParamName());
    }

    public int getChoosePos() {
        return choosePos;
    }

    public void setChoosePos(int choosePos) {
        this.choosePos = choosePos;
    }
}
