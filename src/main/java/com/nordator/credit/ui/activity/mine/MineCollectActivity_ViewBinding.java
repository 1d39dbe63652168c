/*
 * Binds the tab bar and pager of MineCollectActivity's layout into its fields, searching the
 * window's decor view by default, and clears both fields on unbind.
 */
package com.nordator.credit.ui.activity.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.nordator.credit.R;

public class MineCollectActivity_ViewBinding implements Unbinder {
  private MineCollectActivity target;

  public MineCollectActivity_ViewBinding(MineCollectActivity target) {
    // Uses the activity window's decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MineCollectActivity_ViewBinding(MineCollectActivity target, View source) {
    this.target = target;

    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vpData'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MineCollectActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTab = null;
    target.vpData = null;
  }
}
