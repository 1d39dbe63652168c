/*
 * Shows expert rows with only a name and a circular avatar. The avatar falls back to the launcher
 * icon on an empty path or a failed load.
 */
package com.nordator.credit.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.app.WorkApp;
import com.nordator.credit.bean.ProficientBean;
import com.nordator.credit.retrofit.ApiService;
import com.nordator.credit.util.GlideApp;

import java.util.List;

public class ProficientOtherAdapter extends BaseQuickAdapter<ProficientBean, BaseViewHolder> {
    public ProficientOtherAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProficientBean item) {
        // Null items are skipped, leaving the row's earlier contents.
        if (item!=null){
            holder.setText(R.id.tv_name, item.userName);
            ImageView view = holder.getView(R.id.iv_img);
            if (!TextUtils.isEmpty(item.picPath)) {
                // The regex replaces each backslash with a slash, so a\b.png is requested as
                // a/b.png under DOMAIN_IMG, and the result is circle-cropped.
                GlideApp.with(WorkApp.getApp()).load(ApiService.DOMAIN_IMG+item.picPath.replaceAll("\\\\","/")).error(R.mipmap.ic_launcher).circleCrop().into(view);
            }else {
                GlideApp.with(WorkApp.getApp()).load(R.mipmap.ic_launcher).circleCrop().into(view);
            }
        }
    }
}
