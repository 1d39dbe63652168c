/*
 * Binds shareholder records to list rows: a first-letter badge tinted by row position, the holder
 * name, and the stake as a two-decimal percentage. When the adapter is built with type 1, the row
 * also gets the holder type and one contribution amount in 万.
 */
package com.nordator.credit.ui.adapter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.ShareHolderBean;
import com.nordator.credit.util.WorkUtils;

import java.util.List;

public class ShareHolderAdapter extends BaseQuickAdapter<ShareHolderBean, BaseViewHolder> {
    /**
     * Only the value 1 is checked; any other value skips the holder type and contribution lines.
     */
    int type;

    public ShareHolderAdapter( int layoutResId, List<ShareHolderBean> data, int types) {
        super(layoutResId, data);
        this.type = types;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareHolderBean item) {
        // substring(0, 1) would throw on an empty name, so the first-letter badge shows a letter
        // only for a non-empty name.
        if (!TextUtils.isEmpty(item.getShaname())) {
            helper.setText(R.id.tv_name_first, item.getShaname().substring(0, 1));
        } else {
            helper.setText(R.id.tv_name_first, "");
        }
        // The colour is chosen from the row's layout position, not the item, so a holder's badge
        // colour moves with its place in the list.
        helper.setBackgroundColor(R.id.tv_name_first, ColorUtils.string2Int(WorkUtils.getBgColor(helper.getLayoutPosition())));
        helper.setText(R.id.tv_company_name, item.getShaname());
        helper.setText(R.id.tv_stock, String.format("%.2f", item.getConprop() )+"%");
        if(type == 1){
            helper.setText(R.id.tv_holder_type,  item.getInvtype());
            // A non-zero subscribed amount wins. Otherwise the paid-in label is shown with
            // getConam, e.g. subconam 0 and conam 50 give "50.00万".
            if( item.getSubconam() != 0){
                helper.setText(R.id.tv_desc, "认缴出资额");
                helper.setText(R.id.tv_subconam,String.format("%.2f", item.getSubconam() ) + "万");
            }else{
                helper.setText(R.id.tv_desc, "实缴出资额");
                helper.setText(R.id.tv_subconam,String.format("%.2f", item.getConam() ) + "万");
            }

        }
    }
}
