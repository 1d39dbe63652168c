/*
 * Binds people rows in a layout that also holds a shareholder section, showing the person section
 * only. A coloured letter badge, the name and the position fill the row.
 */
package com.nordator.credit.ui.adapter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.PersonBean;
import com.nordator.credit.util.WorkUtils;

import java.util.List;

public class PersonAdapter extends BaseQuickAdapter<PersonBean, BaseViewHolder> {
    public PersonAdapter(int layoutResId, List<PersonBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PersonBean data) {
        // The shared layout's shareholder block is hidden on every bind so only the person block
        // shows.
        holder.setGone(R.id.ll_person_data,true);
        holder.setGone(R.id.ll_shareHodler_data,false);
        // The first character becomes the avatar letter. An empty name clears it.
        if (!TextUtils.isEmpty(data.getName())&&data.getName().length()>=1){
            holder.setText(R.id.tv_name_first,data.getName().substring(0,1));
        }else{
            holder.setText(R.id.tv_name_first,"");
        }

        // The badge colour depends on the row's layout position rather than on the person, so a
        // row keeps its colour slot when the data behind it changes.
        holder.setBackgroundColor(R.id.tv_name_first,ColorUtils.string2Int(WorkUtils.getBgColor(holder.getLayoutPosition())));
        holder.setText(R.id.tv_company_name,data.getName());
        holder.setText(R.id.tv_person,data.getPosition());

    }
}
