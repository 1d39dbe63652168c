/*
 * Shows a checkbox row per string and keeps each row's checked state in a map keyed by position.
 * init sets every position to false, setChoose flips one position, and convert reads the map when
 * binding.
 */
package com.nordator.credit.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DomainAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    Map<Integer, Boolean> isChoose = new HashMap<>();
    public DomainAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Call before binding or toggling: a position with no entry yields null, which cannot unbox to
     * boolean.
     */
    public void init(){
        for(int i = 0;i < getData().size();i ++){
            isChoose.put(i,false);
        }
    }

    public void setChoose(int position){
            // Only updates the map; the caller must refresh the row for the change to show.
            isChoose.put(position, !isChoose.get(position));
    }

    public Map<Integer, Boolean> getIsChoose() {
        return isChoose;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name,item);
        helper.setChecked(R.id.cb_zfb, isChoose.get(helper.getAbsoluteAdapterPosition()));
        helper.addOnClickListener(R.id.cb_zfb);
    }
}
