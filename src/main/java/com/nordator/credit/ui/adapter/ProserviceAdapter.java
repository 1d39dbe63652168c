/*
 * Binds service rows with title, description and a logo loaded from a server path. Glide requests
 * use the context given at construction, so they follow that context's lifecycle.
 */
package com.nordator.credit.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.ProServiceBean;
import com.nordator.credit.retrofit.ApiService;

import java.util.List;

public class ProserviceAdapter extends BaseQuickAdapter<ProServiceBean, BaseViewHolder> {

    /**
     * Supplied by the host and used only for Glide.with, tying logo loads to that context.
     */
    Context context;

    public ProserviceAdapter(int layoutResId, List data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProServiceBean data) {
        holder.setText(R.id.tv_title, data.getTitle());
        holder.setText(R.id.tv_desc, data.getDesc());
        // With an empty path no load is started and iv_logo is left unchanged.
        if (!TextUtils.isEmpty(data.getFilePath())) {
            ImageView view = holder.getView(R.id.iv_logo);
            //路径拼接
            Glide.with(context).load(ApiService.DOMAIN_IMG + data.getFilePath().replaceAll("\\\\", "/")).into(view);
        }

    }
}
