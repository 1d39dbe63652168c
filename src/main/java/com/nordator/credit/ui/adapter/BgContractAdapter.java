/*
 * Lists contacts by phone and name. Taps on the phone text are reported to the owning screen
 * through the child-click listener.
 */
package com.nordator.credit.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.BgContractBean;

import java.util.List;

public class BgContractAdapter extends BaseQuickAdapter<BgContractBean, BaseViewHolder> {

    public BgContractAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BgContractBean bean) {

        holder.setText(R.id.tv_phone, bean.lianxi);
        // TextUtils.isEmpty treats both null and "" as empty, and in either case the anonymous
        // label is shown instead of a name.
        holder.setText(R.id.tv_name, TextUtils.isEmpty(bean.name) ? "匿名" : bean.name);

        holder.addOnClickListener(R.id.tv_phone);
    }
}
