/*
 * Binds one video entry per row for a list that shows each entry's review state, cover image,
 * share, collect and like icons with their counts, and a delete button shown only when the adapter
 * is built with isMine true. The base adapter calls convert for every visible row, including rows
 * whose views are recycled, so every branch sets both outcomes of each view it touches. Taps on
 * the share, collect, like and delete views reach the host screen's item-child click listener,
 * which tells them apart by view id.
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

public class MineRoadShowAdapter extends BaseQuickAdapter<CompanyVideoBean.ListDTO, BaseViewHolder> {
    public MineRoadShowAdapter(int layoutResId, List data, boolean isMine) {
        super(layoutResId, data);
        this.isMine = isMine;
    }

    /**
     * The field initializer runs before the constructor body, so the constructor's isMine value is
     * the one that stays; it is fixed for the adapter's lifetime.
     */
    boolean isMine = false;

    @Override
    protected void convert(BaseViewHolder holder, CompanyVideoBean.ListDTO data) {
        holder.setText(R.id.tv_title, data.getVideoName());
        holder.setText(R.id.tv_name, data.getCompanyName());
        ImageView view = holder.getView(R.id.iv_img);
        // Only status 1 gets the pending label; every other value, not just 2, gets the rejected
        // label.
        if (data.getApproveStatus() == 1) {
            //1 待审核
            holder.setText(R.id.tv_img, "审核中");
        } else {
            //2 拒绝
            holder.setText(R.id.tv_img, "审核拒绝");
        }

        // setGone(id, true) makes the view visible and false makes it GONE, so pending rows show
        // ll_check and hide tv_time, and other rows do the reverse.
        if (data.getApproveStatus() == 1) {
            //1 待审核
            holder.setGone(R.id.ll_check,true);
            holder.setGone(R.id.tv_time,false);
        }else {
            //2 拒绝
            holder.setGone(R.id.ll_check,false);
            holder.setGone(R.id.tv_time,true);
        }
        //加背景
        if (!TextUtils.isEmpty(data.getCoverUrl())) {
            GlideUtils.getRequest().load(ApiService.DOMAIN_IMG+data.getCoverUrl()).into(view);
            view.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            // Clearing the view cancels any earlier Glide load on it, so a recycled row with no
            // cover does not keep the previous row's image; the grey background then stands in for
            // the picture.
            GlideUtils.getRequest().clear(view);
            view.setBackgroundColor(Color.parseColor("#e8e8e8"));
        }
        // Delete is shown only for the owner's list and is hidden otherwise.
        if (isMine) {
            holder.setGone(R.id.tv_delete, true);
        } else {
            holder.setGone(R.id.tv_delete, false);
        }

        //点击
        holder.addOnClickListener(R.id.ll_share);
        // These ids, together with ll_share above, route taps to the host's item-child click
        // listener.
        holder.addOnClickListener(R.id.ll_collect);
        holder.addOnClickListener(R.id.ll_like);
        holder.addOnClickListener(R.id.tv_delete);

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

        // Prefixing an empty string makes the count a String, because passing a bare int to
        // setText would treat it as a string resource id.
        holder.setText(R.id.tv_like_num, "" + data.getLikenum());
        holder.setText(R.id.tv_share_num, "" + data.getShareNo());
        holder.setText(R.id.tv_collect_num, "" + data.getCollectionNo());

    }
}
