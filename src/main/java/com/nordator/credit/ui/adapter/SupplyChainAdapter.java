/*
 * Shows a supply-chain enterprise row with its name and logo. The logo is either an absolute URL
 * or a path relative to the image domain.
 */
package com.nordator.credit.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.SupplyChainBean;
import com.nordator.credit.retrofit.ApiService;

import java.util.List;

public class SupplyChainAdapter extends BaseQuickAdapter<SupplyChainBean, BaseViewHolder> {
    /**
     * Passed to Glide.with for every logo load.
     */
    Context context;

    public SupplyChainAdapter(int layoutResId, List data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplyChainBean item) {
        helper.setText(R.id.tv_title, item.getEntName());
        ImageView imageView = helper.getView(R.id.iv_logo);
        // A logo starting with "http" is loaded as is, and anything else gets
        // ApiService.DOMAIN_IMG in front. In both cases each backslash becomes a slash, e.g.
        // "img\a.png" turns into DOMAIN_IMG + "img/a.png".
        if (item.getEntLog().startsWith("http")) {
            Glide.with(this.context).load(item.getEntLog().replaceAll("\\\\", "/")).into(imageView);
        } else {
            Glide.with(this.context).load(ApiService.DOMAIN_IMG + item.getEntLog().replaceAll("\\\\", "/")).into(imageView);
        }
    }
}
