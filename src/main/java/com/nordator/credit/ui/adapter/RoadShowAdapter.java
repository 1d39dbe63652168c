/*
 * Binds video rows with title, company, date, cover image and share, collect and like icons with
 * counts. Taps on the three action views reach the host's item-child click listener by view id.
 * The cover falls back to a pale background when there is no URL.
 */
package com.nordator.credit.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.CompanyVideoBean;
import com.nordator.credit.retrofit.ApiService;
import com.nordator.credit.util.GlideUtils;

import java.util.List;

public class RoadShowAdapter extends BaseQuickAdapter<CompanyVideoBean.ListDTO, BaseViewHolder> {
    public RoadShowAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CompanyVideoBean.ListDTO data) {
        holder.setText(R.id.tv_title, data.getVideoName());
        holder.setText(R.id.tv_name, data.getCompanyName());
        // Keeps only the text before the first space, so a time string like "day time" shows just
        // "day"; a value without a space shows whole.
        holder.setText(R.id.tv_time, data.getCreateTime().split(" ")[0]);

        ImageView view = holder.getView(R.id.iv_img);
        //加背景
        if (!TextUtils.isEmpty(data.getCoverUrl())) {
            GlideUtils.getRequest().load(ApiService.DOMAIN_IMG+data.getCoverUrl()).into(view);
            view.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            // Cancels any pending load on the recycled view so a previous row's cover does not
            // appear, and a pale background fills in.
            GlideUtils.getRequest().clear(view);
            view.setBackgroundColor(Color.parseColor("#F7F9FF"));
        }

        //点击
        holder.addOnClickListener(R.id.ll_share);
        // Together with ll_share above, these register the action views so taps reach the host's
        // child click listener.
        holder.addOnClickListener(R.id.ll_collect);
        holder.addOnClickListener(R.id.ll_like);

        //动态变化
        //0 不分享
        //1 分享
        holder.setImageResource(R.id.iv_share, data.getIsShare() == 1 ? R.mipmap.share : R.mipmap.share_gray);

        //0 开始
        //1 收藏
        holder.setImageResource(R.id.iv_collect, data.getIsCollection() == 1 ? R.mipmap.collect : R.mipmap.uncollect);

        //0 开始
        //1 点赞
        holder.setImageResource(R.id.iv_like, data.getCurrentUserLiked() == 1 ? R.mipmap.unlike : R.mipmap.like);

        // The empty-string prefix turns each count into a String so setText does not look it up as
        // a resource id.
        holder.setText(R.id.tv_like_num, "" + data.getLikenum());
        holder.setText(R.id.tv_share_num, "" + data.getShareNo());
        holder.setText(R.id.tv_collect_num, "" + data.getCollectionNo());
    }
}
