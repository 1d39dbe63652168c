/*
 * Looks up rvData and srlRefresh for IntroductionContractDetailActivity, from the window decor
 * view by default or from a given view, and clears both in unbind. A missing id or a view of
 * another type makes the lookup throw, and calling unbind twice throws because target is already
 * null.
 */
package com.nordator.credit.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordator.credit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntroductionContractDetailActivity_ViewBinding implements Unbinder {
    private IntroductionContractDetailActivity target;

    public IntroductionContractDetailActivity_ViewBinding(IntroductionContractDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IntroductionContractDetailActivity_ViewBinding(IntroductionContractDetailActivity target, View source) {
        this.target = target;

        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        IntroductionContractDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
        target.srlRefresh = null;
    }
}
