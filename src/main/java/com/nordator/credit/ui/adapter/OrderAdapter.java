/*
 * Binds order rows, showing the order id, a type label chosen from goodsType and refType, the
 * creation time, a payment status label and the total. The pay button is visible only for statuses
 * that still allow paying, and its taps go to the host's item-child click listener.
 */
package com.nordator.credit.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.OrderBean;

import flexible.xd.android_base.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 订单适配器
 */
public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    public OrderAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        helper.setText(R.id.tv_order_no, "订单号:" + item.id);
        // Only goodsType 4 and 5 get their own label; every other value, including unknown ones,
        // falls to the credit rating assessment label.
        switch (item.goodsType) {
            case 4://供需
                // For goodsType 4, refType 1 gives demand and 2 gives supply; any other refType
                // sets no text here, so a recycled row keeps its earlier label.
                if (item.refType == 1) {
                    helper.setText(R.id.tv_order_type, "订单类型:需求");
                } else if (item.refType == 2) {
                    helper.setText(R.id.tv_order_type, "订单类型:供给");
                }
                break;
            case 5://会员
                helper.setText(R.id.tv_order_type, "订单类型:VIP订单");
                break;
            default://默认信用评估
                helper.setText(R.id.tv_order_type, "订单类型:信用等级评估");
                break;
        }

        // createTime is treated as epoch milliseconds and formatted as year-month-day
        // hour:minute:second in the device's default time zone.
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeString = TimeUtils.millis2String(item.createTime, format);
        helper.setText(R.id.tv_order_time, "下单时间:" + timeString);
        //订单状态 1.开始支付, 2.支付成功, 3.支付失败, 4.取消订单
        TextView tv_order_pay = helper.getView(R.id.tv_order_pay);
        // Statuses 1 and 3 keep the pay button visible, while 2 and 4 hide it with INVISIBLE,
        // which keeps its layout space so the row does not shift. A payStatus outside 1 to 4
        // updates neither the label nor the button.
        switch (item.payStatus) {
            case 1:
                helper.setText(R.id.tv_order_status, "订单状态:开始支付");
                tv_order_pay.setVisibility(View.VISIBLE);
                break;
            case 2:
                helper.setText(R.id.tv_order_status, "订单状态:支付成功");
                tv_order_pay.setVisibility(View.INVISIBLE);
                break;
            case 3:
                helper.setText(R.id.tv_order_status, "订单状态:支付失败");
                tv_order_pay.setVisibility(View.VISIBLE);
                break;
            case 4:
                helper.setText(R.id.tv_order_status, "订单状态:取消订单");
                tv_order_pay.setVisibility(View.INVISIBLE);
                break;
        }

        // payMoney is appended as is, with no currency sign or formatting.
        helper.setText(R.id.tv_order_money, "合计:" + item.payMoney);

        helper.addOnClickListener(R.id.tv_order_pay);
    }
}
