/*
 * ButterKnife binder for CreditRecordActivity: it assigns the pager and tab layout fields from the
 * view tree and clears them on unbind.
 */
package com.nordator.credit.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.nordator.credit.R;

public class CreditRecordActivity_ViewBinding implements Unbinder {
  private CreditRecordActivity target;

  public CreditRecordActivity_ViewBinding(CreditRecordActivity target) {
    // Uses the window decor view as the search root when none is passed.
    this(target, target.getWindow().getDecorView());
  }

  public CreditRecordActivity_ViewBinding(CreditRecordActivity target, View source) {
    this.target = target;

    // Throws if either ID is missing or belongs to a view of the wrong type.
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vpData'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CreditRecordActivity target = this.target;
    // Only one unbind is allowed per binder; a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTab = null;
    target.vpData = null;
  }
}
