/*
 * Renders matchmaking rows from Abutment beans: fixed company text, a nested three-column image
 * grid, and a detail button. The button's label and visibility depend on the adapter's type and
 * hasCollect flag and on each bean's intention flag. Clicks on the top area, and in type 1 on the
 * button, are registered with BaseQuickAdapter so the owning screen receives them through its
 * child-click listener.
 */
package com.nordator.credit.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.Abutment;
import com.nordator.credit.bean.ImageBean;

import java.util.List;

public class AbutmentAdapter extends BaseQuickAdapter<Abutment, BaseViewHolder> {

    /**
     * Needed on every bind to build the grid layout manager and the nested image adapter.
     */
    Context context;

    public AbutmentAdapter(int layoutResId, @Nullable List<Abutment> data, int type, Context context) {
        super(layoutResId, data);
        this.type = type;
        this.context = context;
    }

    /**
     * Field initializers run before the constructor body, so the value passed to the constructor
     * always replaces this default of 1.
     */
    int type = 1;
    /**
     * While true, which is the default, convert skips all intention logic and only calls
     * setGone(btn_detail, false). setHasCollect does not refresh rows, so callers must notify the
     * adapter before a change shows.
     */
    boolean hasCollect = true;

    @Override
    protected void convert(BaseViewHolder holder, Abutment bean) {
        holder.setText(R.id.tv_name, bean.getCompanyName());
        holder.setText(R.id.tv_type, String.format("类型:%s", bean.getEntType()));
        holder.setText(R.id.tv_score, String.format("信用评分:%s", bean.getCreditScore()));
        holder.setText(R.id.tv_address, String.format("地址:%s", bean.getRegionName()));
        holder.setText(R.id.tv_price, String.format("¥%s", bean.getMoney()));
        holder.addOnClickListener(R.id.ll_top);

        holder.setText(R.id.tv_abutment_title, bean.getCompanyName());

        holder.setText(R.id.tv_desc, bean.getAbutContent());
        holder.setText(R.id.tv_money, "报价 " + bean.getMoney());
        RecyclerView rvData = holder.getView(R.id.rv_data);
        // A fresh layout manager is set on each bind because a recycled holder brings back the
        // same inner RecyclerView.
        rvData.setLayoutManager(new GridLayoutManager(context, 3));//3列网格布局
        List<ImageBean> fileList = bean.getFileList();
        if (fileList != null && fileList.size() > 0) {
            //创建适配器
            ImgAdapter imgAdapter = new ImgAdapter(context, R.layout.item_image, fileList);
            //绑定到此布局中RecylerView上
            imgAdapter.bindToRecyclerView(rvData);
        } else {
            // Clearing the adapter stops a recycled row from still showing the previous bean's
            // images when this bean has none.
            rvData.setAdapter(null);
        }
        if (!hasCollect) {

            // Intention flag 1 gives the button the express-intent label; every other value gives
            // the view-info label.
            if (bean.getIntentionFlag() == 1) {
                holder.setText(R.id.btn_detail, "我有意向");
            } else {
                holder.setText(R.id.btn_detail, "查看信息");
            }

            // In type 1 the button is always wired for clicks and made visible with setGone(...,
            // true), whatever the intention flag is.
            if (type == 1) {
                holder.addOnClickListener(R.id.btn_detail);
                holder.setGone(R.id.btn_detail, true);
            } else {
                // For other types, flag 2 overwrites the label set above with the
                // other-party-intent text; this works only because the overwrite runs after the
                // earlier setText.
                if (bean.getIntentionFlag() == 2) {
                    holder.setGone(R.id.btn_detail, true);
                    holder.setText(R.id.btn_detail, "对方已有意向");
                } else {
                    holder.setGone(R.id.btn_detail, false);
                }

            }
        } else {
            holder.setGone(R.id.btn_detail, false);
        }
    }

    public boolean isHasCollect() {
        return hasCollect;
    }

    public void setHasCollect(boolean hasCollect) {
        this.hasCollect = hasCollect;
    }
}
