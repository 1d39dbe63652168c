/*
 * Looks up the tab bar and pager in the activity's layout and stores them in the activity's
 * fields. unbind clears both fields again so the activity no longer holds the views.
 */
package com.nordator.credit.ui.activity.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.nordator.credit.R;

public class MineSupplyAndNeedActivity_ViewBinding implements Unbinder {
  private MineSupplyAndNeedActivity target;

  public MineSupplyAndNeedActivity_ViewBinding(MineSupplyAndNeedActivity target) {
    // The single-argument form searches the window's decor view, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MineSupplyAndNeedActivity_ViewBinding(MineSupplyAndNeedActivity target, View source) {
    this.target = target;

    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vpData'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MineSupplyAndNeedActivity target = this.target;
    // A second unbind fails here because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTab = null;
    target.vpData = null;
  }
}
