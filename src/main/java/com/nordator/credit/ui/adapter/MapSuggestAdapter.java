/*
 * Shows one Baidu map keyword suggestion per row, displaying only its key text.
 */
package com.nordator.credit.ui.adapter;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordator.credit.R;

import java.util.List;

public class MapSuggestAdapter extends BaseQuickAdapter<SuggestionResult.SuggestionInfo, BaseViewHolder> {
    public MapSuggestAdapter(int layoutResId, List<SuggestionResult.SuggestionInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SuggestionResult.SuggestionInfo item) {
        // Only getKey is bound, so the row ignores any other data a SuggestionInfo carries.
        helper.setText(R.id.tv_name, item.getKey());




    }






}
