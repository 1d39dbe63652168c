/*
 * Binds a map search result row from a MapCompanyBean, showing the legal person, the company
 * status, the company name and the company head image. It offers three actions (collect, mark as
 * customer, mark as supplier), each of which exists in two forms: a tappable view and a success
 * view.
 */
package com.nordator.credit.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.MapCompanyBean;
import com.nordator.credit.util.WorkUtils;

import java.util.List;

public class MapCompanyAdapter extends BaseQuickAdapter<MapCompanyBean, BaseViewHolder> {
    public MapCompanyAdapter(int layoutResId, List<MapCompanyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MapCompanyBean item) {
        helper.setText(R.id.tv_name, item.getFaren());
        helper.setText(R.id.tv_status, item.getEntstatus());
        helper.setText(R.id.tv_company_name, item.getEntname());
        ImageView iv_logo = helper.getView(R.id.iv_logo);
        // WorkUtils.setCompanyHead receives the row's context, the entLog value in both of its
        // string parameters, and the target ImageView, and loads the company head into that view.
        WorkUtils.setCompanyHead(helper.itemView.getContext(),item.getEntLog(),item.getEntLog(),iv_logo);
        // All four ids are delivered to the item-child click listener. The screen handles the
        // three action taps, and ll_see_success also reports a tap once the company has been
        // collected.
        helper.addOnClickListener(R.id.ll_see);
        helper.addOnClickListener(R.id.ll_see_success);
        helper.addOnClickListener(R.id.ll_customer);
        helper.addOnClickListener(R.id.ll_supply);
        // Each success view is visible when its flag is nonzero, and the matching action view is
        // visible only when it is 0. For example, a company with isCustomer 1 and isSupplier 0
        // shows ll_customer_success and ll_supply.
        helper.setGone(R.id.ll_see_success, (item.getIsCollection() != 0));
        helper.setGone(R.id.ll_customer_success, (item.getIsCustomer() != 0));
        helper.setGone(R.id.ll_supply_success, (item.getIsSupplier() != 0));
        helper.setGone(R.id.ll_see, (item.getIsCollection() == 0));
        helper.setGone(R.id.ll_customer, (item.getIsCustomer() == 0));
        helper.setGone(R.id.ll_supply, (item.getIsSupplier() == 0));
    }






}
