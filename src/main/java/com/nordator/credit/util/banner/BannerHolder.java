/*
 * Holds one banner page. initView finds the page's image view once, and updateUI loads the item's
 * picPath, prefixed with ApiService.DOMAIN_IMG, into it each time the banner shows that item.
 */
package com.nordator.credit.util.banner;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.nordator.credit.R;
import com.nordator.credit.bean.BannerBean;
import com.nordator.credit.retrofit.ApiService;
import com.nordator.credit.util.GlideUtils;

/**
 * One page of the home banner (layout item_banner): the banner's picture.
 */
public class BannerHolder extends Holder<BannerBean.ListBean> {

    private ImageView imageView;

    public BannerHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.iv_img);
    }

    @Override
    public void updateUI(BannerBean.ListBean data) {
        // Uses the application-level request manager, so the load follows the app's lifecycle
        // rather than that of the banner's screen.
        GlideUtils.getRequest().load(ApiService.DOMAIN_IMG + data.getPicPath()).into(imageView);
    }
}
