/*
 * Connects FinancingListActivity's tab strip and pager fields to their views by id. It adds no
 * click listeners, so unbind only nulls both fields and the target.
 */
package com.nordator.credit.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.nordator.credit.R;

public class FinancingListActivity_ViewBinding implements Unbinder {
    private FinancingListActivity target;

    public FinancingListActivity_ViewBinding(FinancingListActivity target) {
        // Uses the decor view as root, so the layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    public FinancingListActivity_ViewBinding(FinancingListActivity target, View source) {
        this.target = target;

        target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
        target.vpData = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vpData'", ViewPager.class);
    }

    @Override
    public void unbind() {
        FinancingListActivity target = this.target;
        // Calling unbind twice throws, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlTab = null;
        target.vpData = null;
    }
}
