/*
 * Binds one VR entry per row, showing its title, company, review state, cover, share, collect and
 * like icons with counts, and a delete button only when isMine is true. Row views are recycled, so
 * each visibility branch sets both outcomes. Child-view taps go to the host's item-child click
 * listener by view id.
 */
package com.nordator.credit.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.VrBean;
import com.nordator.credit.retrofit.ApiService;
import com.nordator.credit.util.GlideUtils;

import java.util.List;

public class MineVrAdapter extends BaseQuickAdapter<VrBean.ListDTO, BaseViewHolder> {
    public MineVrAdapter(int layoutResId, List data, boolean isMine) {
        super(layoutResId, data);
        this.isMine = isMine;
    }

    /**
     * Assigned after this initializer runs, so the constructor argument decides delete visibility
     * for the adapter's lifetime.
     */
    boolean isMine = false;

    @Override
    protected void convert(BaseViewHolder holder, VrBean.ListDTO item) {
        holder.setText(R.id.tv_title, item.getVrName());
        holder.setText(R.id.tv_name, item.getEntName());
        if (item.getApproveStatus() == 1) {
            //1 待审核
            holder.setText(R.id.tv_img, "审核中");
        } else {
            //2 拒绝
            holder.setText(R.id.tv_img, "审核拒绝");
        }
        // Visibility here keys on status 2, the rejected value, and shows tv_time with ll_check
        // hidden; all other statuses show ll_check with tv_time hidden.
        if (item.getApproveStatus() == 2) {
            //2 拒绝
            holder.setGone(R.id.ll_check,false);
            holder.setGone(R.id.tv_time,true);
        }else {
            holder.setGone(R.id.ll_check,true);
            holder.setGone(R.id.tv_time,false);
        }
        ImageView view = holder.getView(R.id.iv_img);
        // The cover path is appended to DOMAIN_IMG and loaded into iv_img on every bind.
        GlideUtils.getRequest().load(ApiService.DOMAIN_IMG+item.getCoverUrl()).into(view);

        // setGone(true) shows tv_delete for the owner's list; false removes it from layout.
        if (isMine) {
            holder.setGone(R.id.tv_delete, true);
        } else {
            holder.setGone(R.id.tv_delete, false);
        }

        //点击
        holder.addOnClickListener(R.id.ll_share);
        holder.addOnClickListener(R.id.ll_collect);
        holder.addOnClickListener(R.id.ll_like);
        holder.addOnClickListener(R.id.tv_delete);

        //动态变化
        //0 不分享
        //1 分享
        holder.setImageResource(R.id.iv_share, item.getIsShare() == 1 ? R.mipmap.share : R.mipmap.share_gray);

        //0 开始
        //1 收藏
        holder.setImageResource(R.id.iv_collect, item.getIsCollection() == 1 ? R.mipmap.collect : R.mipmap.uncollect);

        //0 开始
        //1 点赞
        holder.setImageResource(R.id.iv_like, item.getIsSupport() == 1 ? R.mipmap.like : R.mipmap.unlike);

        // The like count comes from getSupportNo, and the empty-string prefix keeps setText from
        // reading the int as a resource id.
        holder.setText(R.id.tv_like_num, "" + item.getSupportNo());
        holder.setText(R.id.tv_share_num, "" + item.getShareNo());
        holder.setText(R.id.tv_collect_num, "" + item.getCollectionNo());
    }
}
