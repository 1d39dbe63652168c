/*
 * Renders a topic post row: title, source, date, body text, and share, collect and like actions.
 * Each action's icon and count colour follow the same flag: 1 gives the active icon with a blue
 * count, and any other value gives the inactive icon with a grey count.
 */
package com.nordator.credit.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.TopicBean;
import com.nordator.credit.util.WorkUtils;

import java.util.List;

public class Topic2Adapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> {
    public Topic2Adapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_source, item.getSource());
        helper.setText(R.id.tv_time, WorkUtils.getDate(item.getCreateTime(), "yyyy-MM-dd"));
        helper.setText(R.id.tv_desc, item.getContent());
        // The image view's visibility comes from a constant, so it is the same in every row
        // whatever the item holds.
        helper.setGone(R.id.iv_img, false);
        // The three icon views themselves are registered for child clicks; the host tells them
        // apart by view id.
        helper.addOnClickListener(R.id.iv_share, R.id.iv_collect, R.id.iv_like);

        helper.setImageResource(R.id.iv_share, item.getIsShare() == 1 ? R.mipmap.share : R.mipmap.share_gray);
        helper.setImageResource(R.id.iv_collect, item.getIsCollection() == 1 ? R.mipmap.collect : R.mipmap.uncollect);
        helper.setImageResource(R.id.iv_like, item.getIsSupport() == 1 ? R.mipmap.like : R.mipmap.unlike);
        // Counts go through WorkUtils.getNumDesc, not plain concatenation as in VrAdapter.
        helper.setText(R.id.tv_share_num, WorkUtils.getNumDesc(item.getShareNo()));
        helper.setText(R.id.tv_collect_num, WorkUtils.getNumDesc(item.getCollectionNo()));
        helper.setText(R.id.tv_like_num, WorkUtils.getNumDesc(item.getSupportNo()));
        helper.setTextColor(R.id.tv_share_num, item.getIsShare() == 1 ? Color.parseColor("#4773DB") : Color.parseColor("#666666"));
        helper.setTextColor(R.id.tv_collect_num, item.getIsCollection() == 1 ? Color.parseColor("#4773DB") : Color.parseColor("#666666"));
        helper.setTextColor(R.id.tv_like_num, item.getIsSupport() == 1 ? Color.parseColor("#4773DB") : Color.parseColor("#666666"));
    }
}
