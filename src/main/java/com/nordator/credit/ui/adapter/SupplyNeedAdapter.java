/*
 * Binds demand and supply records to one row layout, choosing fields by the constructor's type
 * string. "1" shows the demand name, details and a validity label; any other value shows the
 * title, details and a hand-over form label. Both modes then load the company logo, register share
 * and collect child clicks, and show those counts with flag-driven icons.
 */
package com.nordator.credit.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.DemandRecordBean;
import com.nordator.credit.util.WorkUtils;

import java.util.List;

public class SupplyNeedAdapter extends BaseQuickAdapter<DemandRecordBean, BaseViewHolder> {
    /**
     * Compared with TextUtils.equals, so a null type takes the supply branch like any value other
     * than "1".
     */
    String type;
    public SupplyNeedAdapter(int layoutResId, List data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DemandRecordBean item) {
        helper.setText(R.id.tv_from_name, item.getCompanyName());
        ImageView img = helper.itemView.findViewById(R.id.iv_from_logo);
        if (TextUtils.equals("1", type)) {
            helper.setGone(R.id.tv_type, true);
            helper.setText(R.id.tv_title, item.getDemandName());
            helper.setText(R.id.tv_desc, item.getDetailInfo());
            // A stateDemand of 0 is labelled invalid (无效); every other value is labelled valid
            // (有效).
            helper.setText(R.id.tv_type, item.getStateDemand() == 0 ? "无效" : "有效");
        } else {
            helper.setGone(R.id.tv_type, true);
            helper.setText(R.id.tv_title, item.getTitile());
            helper.setText(R.id.tv_desc, item.getDemoDetail());
            // Only forms 1, 2 and 3 have a label; other values clear the text here.
            switch (item.getHandOverForm()) {
                case 1:
                    helper.setText(R.id.tv_type, "产品");
                    break;
                case 2:
                    helper.setText(R.id.tv_type, "工艺");
                    break;
                case 3:
                    helper.setText(R.id.tv_type, "方案");
                    break;
                default:
                    helper.setText(R.id.tv_type, "");
                    break;
            }
        }
        WorkUtils.setCompanyHead(helper.itemView.getContext(), item.getCompanyPic(), "", img);
        // Taps on these two containers reach the host through the adapter's child-click listener,
        // which tells them apart by view id.
        helper.addOnClickListener(R.id.ll_share, R.id.ll_collect);

        // Only a flag of exactly 1 gives the active icon; any other value gives the grey or
        // unfilled one.
        helper.setImageResource(R.id.iv_share, item.getIsShare() == 1 ? R.mipmap.share : R.mipmap.share_gray);
        helper.setImageResource(R.id.iv_collect, item.getIsCollection() == 1 ? R.mipmap.collect : R.mipmap.uncollect);
        helper.setText(R.id.tv_share_num, item.getShareNo() + "");
        helper.setText(R.id.tv_collect_num, item.getCollectionNo() + "");
    }
}
