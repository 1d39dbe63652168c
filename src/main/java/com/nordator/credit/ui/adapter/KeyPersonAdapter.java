/*
 * Binds each PersonBean to a list row that shows the first character of the name as an avatar, the
 * full name and the position. The avatar's background colour comes from the row's position in the
 * list.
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

public class KeyPersonAdapter extends BaseQuickAdapter<PersonBean, BaseViewHolder> {
    public KeyPersonAdapter(int layoutResId, List<PersonBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PersonBean item) {

        // The initial is only set when the name is non-empty, so a null or empty name clears the
        // avatar text.
        if (!TextUtils.isEmpty(item.getName()) && item.getName().length() >= 1)
            helper.setText(R.id.tv_name_first, item.getName().substring(0, 1));
        else
            helper.setText(R.id.tv_name_first, "");

        // WorkUtils.getBgColor maps the layout position to a colour string, and ColorUtils turns
        // that into a colour int. Because the tint follows position rather than the person,
        // inserting or reordering items can change a person's avatar colour.
        helper.setBackgroundColor(R.id.tv_name_first, ColorUtils.string2Int(WorkUtils.getBgColor(helper.getLayoutPosition())));
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_position, item.getPosition());
    }


}
