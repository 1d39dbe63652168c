/*
 * Renders one of the user's companies from a MineCompany.ListDTO, showing its name, audit status,
 * legal person, registered capital, establishment date and logo.
 */
package com.nordator.credit.ui.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.MineCompany;
import com.nordator.credit.util.WorkUtils;

import java.util.List;

public class MineCompanyAdapter extends BaseQuickAdapter<MineCompany.ListDTO, BaseViewHolder> {
    public MineCompanyAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCompany.ListDTO item) {


        helper.setText(R.id.tv_name, item.getEntName());

        // Audit status 0 shows as in progress, 1 as certified and 2 as rejected. Any other value
        // leaves tv_status with its previous text.
        switch (item.getAuditStatus()) {
            case 0:
                helper.setText(R.id.tv_status, "认证中");
                break;
            case 1:
                helper.setText(R.id.tv_status, "已认证");
                break;
            case 2:
                helper.setText(R.id.tv_status, "驳回");
                break;
        }
        helper.setText(R.id.tv_owner, item.getFaName());
        // The registered capital is shown in units of ten thousand, so a regCap of 500 displays as
        // 500万.
        helper.setText(R.id.tv_money, item.getRegCap() + "万");
        // getEsDate is a millisecond timestamp, which TimeUtils formats as yyyy-MM-dd in the
        // device's default time zone.
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getEsDate(), "yyyy-MM-dd"));




        ImageView iv_logo = (ImageView) helper.itemView.findViewById(R.id.iv_logo);

        // WorkUtils.setCompanyHead receives the entLog value and an empty string as its two string
        // arguments, and fills the logo view from them.
        WorkUtils.setCompanyHead(helper.itemView.getContext(),item.getEntLog(),"",iv_logo);
    }
}
