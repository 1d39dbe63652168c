/*
 * Fills one row per FreeApply: its complaint text after a fixed label, its creation time, and a
 * status word chosen from its status code.
 */
package com.nordator.credit.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;
import com.nordator.credit.bean.FreeApply;

import java.util.List;

public class EvaLuationFreeeApplyAdapter extends BaseQuickAdapter<FreeApply, BaseViewHolder> {


    Context context;
    int type;
    public EvaLuationFreeeApplyAdapter(Context context, int layoutResId, @Nullable List<FreeApply> data,int type) {
        super(layoutResId, data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FreeApply item) {
        // String.format places the complaint content after the fixed 申诉原因 label.
        helper.setText(R.id.tv_title, String.format("申诉原因:%s", item.getComplaintContent()));
        // createTime is taken as epoch milliseconds and formatted with the default pattern of
        // TimeUtils.millis2String.
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getCreateTime()));
        // 0 shows not reviewed, 1 approved and 2 rejected; any other code leaves tv_status with
        // whatever text it already had.
        switch (item.getComplaintStatus()) {
            case 0:
                helper.setText(R.id.tv_status,"未审核");
                break;
            case 1:
                helper.setText(R.id.tv_status,"审核通过");
                break;
            case 2:
                helper.setText(R.id.tv_status,"驳回");
                break;
        }

    }
}
