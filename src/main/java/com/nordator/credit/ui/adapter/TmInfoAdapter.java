/*
 * Shows a trademark row: its name, its type after a fixed 商标类型 label, and its picture or a default
 * logo when no picture is set.
 */
package com.nordator.credit.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.TmInfo;

import java.util.List;

public class TmInfoAdapter extends BaseQuickAdapter<TmInfo, BaseViewHolder> {
    /**
     * Passed to Glide.with for both the picture and the fallback image.
     */
    Context context;
    public TmInfoAdapter(Context context, int layoutResId, List<TmInfo> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TmInfo item) {
        helper.setText(R.id.tv_name, item.tname
        );
        // String concatenation turns a null tmtype into the text "null" after the label.
        helper.setText(R.id.tv_type, "商标类型: "+item.tmtype);
        ImageView imageView = helper.getView(R.id.iv_logo);
        // An empty pic shows the default logo. The path is used without a domain prefix, and backslashes
        // become forward slashes.
        if (!TextUtils.isEmpty(item.pic)) {
            Glide.with(this.context).load(item.pic.replaceAll("\\\\", "/")).into(imageView);
        } else {
            Glide.with(this.context).load(R.mipmap.no_company).into(imageView);
        }
    }
}
