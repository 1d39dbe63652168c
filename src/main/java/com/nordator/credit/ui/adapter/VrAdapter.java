/*
 * Shows a VR listing row with its title, enterprise name, cover image and creation date. Share,
 * collect and like icons follow the item's flags, and their counts are plain numbers.
 */
package com.nordator.credit.ui.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.VrBean;
import com.nordator.credit.retrofit.ApiService;
import com.nordator.credit.util.GlideUtils;

import java.util.List;

public class VrAdapter extends BaseQuickAdapter<VrBean.ListDTO, BaseViewHolder> {
    public VrAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VrBean.ListDTO item) {
        helper.setText(R.id.tv_title, item.getVrName());
        helper.setText(R.id.tv_name, item.getEntName());
        ImageView img = helper.getView(R.id.iv_img);
        // The cover path always gets ApiService.DOMAIN_IMG in front, with no check for an absolute
        // URL and no backslash rewriting, unlike SupplyChainAdapter.
        GlideUtils.getRequest().load(ApiService.DOMAIN_IMG + item.getCoverUrl()).into(img);
        // createTime is taken as epoch milliseconds and formatted in the device's default time
        // zone, e.g. 0 gives 1970-01-01 in UTC.
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getCreateTime(), "yyyy-MM-dd"));
        // The three containers are the child-click targets; the host tells them apart by view id.
        helper.addOnClickListener(R.id.ll_share, R.id.ll_collect, R.id.ll_like);

        helper.setImageResource(R.id.iv_share, item.getIsShare() == 1 ? R.mipmap.share : R.mipmap.share_gray);
        helper.setImageResource(R.id.iv_collect, item.getIsCollection() == 1 ? R.mipmap.collect : R.mipmap.uncollect);
        helper.setImageResource(R.id.iv_like, item.getIsSupport() == 1 ? R.mipmap.like : R.mipmap.unlike);
        helper.setText(R.id.tv_like_num, item.getSupportNo() + "");
        helper.setText(R.id.tv_share_num, item.getShareNo() + "");
        helper.setText(R.id.tv_collect_num, item.getCollectionNo() + "");
    }
}
