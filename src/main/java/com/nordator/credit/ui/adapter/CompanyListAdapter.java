/*
 * Lists companies with their name, status, legal representative, registered capital, founding date
 * and logo. The logo is chosen by WorkUtils from the old and new logo fields.
 */
package com.nordator.credit.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.CompanyList;
import com.nordator.credit.util.WorkUtils;

import flexible.xd.android_base.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class CompanyListAdapter extends BaseQuickAdapter<CompanyList, BaseViewHolder> {
    String type;


    public CompanyListAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, CompanyList bean) {
        holder.setText(R.id.tv_name, bean.entName);
        holder.setText(R.id.tv_status, bean.entStatus);
        holder.setText(R.id.tv_owner, "法人代表: " + bean.faren);
        // The "万" suffix shows regCap in units of ten thousand; for example, 500 is displayed as
        // 500万.
        holder.setText(R.id.tv_money, "注册资本: " + bean.regCap + "万");
        // esDate is read as epoch milliseconds and shown as yyyy-MM-dd in the device's default
        // time zone.
        holder.setText(R.id.tv_time, "成立时间: " + TimeUtils.millis2String(bean.esDate, new SimpleDateFormat("yyyy-MM-dd")));
        ImageView iv_logo = holder.itemView.findViewById(R.id.iv_logo);
        // Both logo fields and the row's own context are passed in; which image ends up in iv_logo
        // is decided inside WorkUtils.
        WorkUtils.setCompanyHead(holder.itemView.getContext(), bean.entLog, bean.newEntLog, iv_logo);

    }
}
