/*
 * Renders a news item from a TrendBean, with its title, source, date and summary, an optional
 * image, and share, collect and like controls. Each of those three actions has an icon, a count
 * and a count colour, all driven by the same 0/1 flag, so the icon and its number always agree.
 * The three icons are registered as child click targets for the hosting screen to handle.
 */
package com.nordator.credit.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.TrendBean;
import com.nordator.credit.retrofit.ApiService;
import com.nordator.credit.util.GlideUtils;
import com.nordator.credit.util.WorkUtils;

import java.util.List;

public class MainTrendAdapter extends BaseQuickAdapter<TrendBean, BaseViewHolder> {
    public MainTrendAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrendBean item) {
        helper.setText(R.id.tv_title, item.getNewsTitle());
        helper.setText(R.id.tv_source, item.getNewsSource());
        // getCreateTime is formatted by WorkUtils.getDate with the yyyy-MM-dd pattern, so only the
        // calendar date is shown.
        helper.setText(R.id.tv_time, WorkUtils.getDate(item.getCreateTime(), "yyyy-MM-dd"));
        helper.setText(R.id.tv_desc, item.getNewsSummary());
        //加载图片
        helper.setGone(R.id.iv_img,!TextUtils.isEmpty(item.getImageTitle()));
        // The image view is hidden when getImageTitle is empty and shown otherwise, so a recycled
        // row does not show a stale picture in a collapsed slot. The image URL is
        // ApiService.DOMAIN_IMG followed by that relative value.
        if (!TextUtils.isEmpty(item.getImageTitle())){
            GlideUtils.getRequest().load(ApiService.DOMAIN_IMG + item.getImageTitle()).centerCrop().into((ImageView) helper.getView(R.id.iv_img));
        }
        //转发、收藏、点赞
        helper.addOnClickListener(R.id.iv_share);
        // These ids are routed to the adapter's item-child click listener, where the screen
        // decides which action was tapped.
        helper.addOnClickListener(R.id.iv_collect);
        helper.addOnClickListener(R.id.iv_like);
        // A flag of exactly 1 selects the active icon. Any other value shows the inactive one.
        helper.setImageResource(R.id.iv_share, ( item.getIsShare() == 1 ? R.mipmap.share : R.mipmap.share_gray));
        helper.setImageResource(R.id.iv_collect, (item.getIsCollection() == 1 ? R.mipmap.collect : R.mipmap.uncollect));
        helper.setImageResource(R.id.iv_like, (item.getIsSupport() == 1 ? R.mipmap.like : R.mipmap.unlike));

        // WorkUtils.getNumDesc turns each raw count into its display text before it is shown.
        helper.setText(R.id.tv_share_num, WorkUtils.getNumDesc(item.getShareNo() ));
        helper.setText(R.id.tv_collect_num, WorkUtils.getNumDesc(item.getCollectionNo()));
        helper.setText(R.id.tv_like_num, WorkUtils.getNumDesc(item.getSupportNo()));

        // Active actions colour their count #4773DB and the rest use #666666, using the same flag
        // as the matching icon.
        helper.setTextColor(R.id.tv_share_num,(item.getIsShare() == 1?Color.parseColor("#4773DB"):Color.parseColor("#666666")));
        helper.setTextColor(R.id.tv_collect_num,(item.getIsCollection() == 1?Color.parseColor("#4773DB"):Color.parseColor("#666666")));
        helper.setTextColor(R.id.tv_like_num,(item.getIsSupport() == 1?Color.parseColor("#4773DB"):Color.parseColor("#666666")));
         }
}
