/*
 * Lists the user's companies for switching, highlighting the row whose entid equals chooseEnt. The
 * screen sets chooseEnt through the setter, and each bound row compares its id against it.
 */
package com.nordator.credit.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.MineCompany;

import java.util.List;

public class MineChangeCompanyAdapter extends BaseQuickAdapter<MineCompany.ListDTO, BaseViewHolder> {
    public MineChangeCompanyAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /**
     * Holds the entid of the highlighted company. The empty default means no row is highlighted
     * unless some entid is itself empty.
     */
    String chooseEnt = "";


    @Override
    protected void convert(BaseViewHolder helper, MineCompany.ListDTO item) {

        helper.setText(R.id.tv_name, item.getEntName());

        // The selected row gets a grey background and blue text. Every other row is explicitly
        // reset to white and #999999, so a recycled view does not keep an earlier highlight.
        if (TextUtils.equals(item.getEntid(),chooseEnt)){
            helper.setBackgroundColor(R.id.tv_name, Color.parseColor("#F3F4F5"));
            helper.setTextColor(R.id.tv_name, Color.parseColor("#4773DB"));
        }else {
            helper.setBackgroundColor(R.id.tv_name, Color.WHITE);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#999999"));


        }






    }

    public String getChooseEnt() {
        return chooseEnt;
    }

    /**
     * This setter only stores the value. Rows already on screen keep their old highlight until
     * they are rebound, for example after a data-set change notification.
     */
    public void setChooseEnt(String chooseEnt) {
        this.chooseEnt = chooseEnt;
    }
}
