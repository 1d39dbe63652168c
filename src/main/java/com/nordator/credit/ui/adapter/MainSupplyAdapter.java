/*
 * Renders a full supply or demand card from a MainSupplyBean: the company name, the creation date,
 * an approval-status label, a title and description chosen by type, and the company logo. Demand
 * items (type 1) hide the handover-form badge, while every other type shows it with a label taken
 * from getHandOverForm.
 */
package com.nordator.credit.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.MainSupplyBean;
import com.nordator.credit.util.GlideUtils;
import com.nordator.credit.util.WorkUtils;

import java.util.List;

public class MainSupplyAdapter extends BaseQuickAdapter<MainSupplyBean, BaseViewHolder> {
    public MainSupplyAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainSupplyBean item) {
        helper.setText(R.id.tv_from_name, item.getCompanyName());
        helper.setText(R.id.tv_time, WorkUtils.getDate(item.getCreateTime(), "yyyy-MM-dd"));
        // Statuses 1 to 4 map to approved, rejected, pending review and re-review. Any other value
        // leaves the status text as it was before.
        switch (item.getApprovalStatus()) {
            case 1:
                helper.setText(R.id.tv_status, "已通过");
                break;
            case 2:
                helper.setText(R.id.tv_status, "已拒绝");
                break;
            case 3:
                helper.setText(R.id.tv_status, "待审核");
                break;
            case 4:
                helper.setText(R.id.tv_status, "重新审核");
                break;

        }
        ImageView iv_logo = (ImageView) helper.itemView.findViewById(R.id.iv_from_logo);


        // Both strings start empty and are filled by whichever branch runs, so tv_title and
        // tv_desc are always written after the branch.
        String title = "";
        String desc = "";

        //1需求 2供应
        if (1 == item.getType()) {
            // In this library, setGone with false sets the view to GONE and true makes it VISIBLE.
            // Demand cards therefore have no type badge.
            helper.setGone(R.id.tv_type, false);
            title = item.getDemandName();
            desc = item.getDetailInfo();  //详细
        } else {

            helper.setGone(R.id.tv_type, true);
            title = item.getTitile();
            desc = item.getDemoDetail();   //简述

            //1产品 2工艺 3方案
            switch (item.getHandOverForm()) {
                // Forms 1, 2 and 3 label the badge as product, process and solution. Other values
                // leave the badge text unchanged while it stays visible.
                case 1:
                    helper.setText(R.id.tv_type, "产品");
                    break;
                case 2:
                    helper.setText(R.id.tv_type, "工艺");
                    break;
                case 3:
                    helper.setText(R.id.tv_type, "方案");
                    break;
            }
        }

        helper.setText(R.id.tv_title, title);
        helper.setText(R.id.tv_desc, desc);

        //加载企业图片
        if (item.getCompanyPic() != null && !TextUtils.equals("", item.getCompanyPic())) {

            // The regex matches a single backslash, so a stored path such as a\b\c.png is loaded
            // as a/b/c.png.
            GlideUtils.getRequest().load(item.getCompanyPic().replaceAll("\\\\", "/")).into(iv_logo);
        } else {
            // A null or empty company picture falls back to the bundled no_company image, so a
            // recycled row never keeps another company's logo.
            GlideUtils.getRequest().load(R.mipmap.no_company).into(iv_logo);
        }

    }


}
