/*
 * Shows expert rows with name, introduction and a circular avatar. Avatars load through the
 * app-wide Glide instance, and the launcher icon is used when the path is empty or the load fails.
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

public class ProficientAdapter extends BaseQuickAdapter<ProficientBean, BaseViewHolder> {
    public ProficientAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProficientBean item) {
        // A null item leaves the recycled row's views as they were.
        if (item!=null){
            holder.setText(R.id.tv_name, item.userName);
            holder.setText(R.id.tv_desc, item.expertIntroduce);
            ImageView view = holder.getView(R.id.iv_img);
            if (!TextUtils.isEmpty(item.picPath)) {
                // Backslashes in the path become forward slashes before joining DOMAIN_IMG; for
                // example, a\b.png becomes a/b.png. The load is bound to the application context,
                // so it is not tied to any screen's lifecycle.
                GlideApp.with(WorkApp.getApp()).load(ApiService.DOMAIN_IMG+item.picPath.replaceAll("\\\\","/")).error(R.mipmap.ic_launcher).circleCrop().into(view);
            }else {
                GlideApp.with(WorkApp.getApp()).load(R.mipmap.ic_launcher).circleCrop().into(view);
            }
        }
    }
}
