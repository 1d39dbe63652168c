/*
 * Renders a compact supply or demand row from a MainSupplyBean, showing the date, a type icon, a
 * title, and share and collect icons that reflect the user's state. Taps on the share, collect and
 * tv_ok views are registered here and delivered to the adapter's item-child click listener.
 */
package com.nordator.credit.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.MainSupplyBean;
import com.nordator.credit.util.WorkUtils;

import java.util.List;

public class MainSupply2Adapter extends BaseQuickAdapter<MainSupplyBean, BaseViewHolder> {
    public MainSupply2Adapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainSupplyBean item) {
        helper.setText(R.id.tv_time, WorkUtils.getDate(item.getCreateTime(), "yyyy-MM-dd"));
        // Registering these child ids lets the hosting screen tell the three buttons apart in its
        // item-child click callback.
        helper.addOnClickListener(R.id.iv_share);
        helper.addOnClickListener(R.id.iv_collect);
        helper.addOnClickListener(R.id.tv_ok);
        // A flag of exactly 1 selects the active icon. Any other value, including 0, shows the
        // grey or inactive variant.
        helper.setImageResource(R.id.iv_share, ( item.getIsShare() == 1 ? R.mipmap.share : R.mipmap.share_gray));
        helper.setImageResource(R.id.iv_collect, (item.getIsCollection() == 1 ? R.mipmap.collect : R.mipmap.uncollect));

        //1需求 2供应
        if (1 == item.getType()) {
            helper.setText(R.id.tv_title, item.getDemandName());
            helper.setImageResource(R.id.iv_icon, R.mipmap.msg_need);
        } else {
            // Any type other than 1 is treated as supply, so its title comes from getTitile
            // instead of getDemandName.
            helper.setText(R.id.tv_title, item.getTitile());
            helper.setImageResource(R.id.iv_icon, R.mipmap.msg_supply);
        }

    }
}
