/*
 * Looks up tl_tab as a TabLayout and vp_data as a ViewPager and assigns them to
 * CompanyBgActivity's fields. The lookup runs on a given view or on the activity window's decor
 * view. unbind nulls both fields and forgets the target, and calling it twice throws
 * IllegalStateException.
 */
package com.nordator.credit.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.nordator.credit.R;

public class CompanyBgActivity_ViewBinding implements Unbinder {
  private CompanyBgActivity target;

  public CompanyBgActivity_ViewBinding(CompanyBgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyBgActivity_ViewBinding(CompanyBgActivity target, View source) {
    this.target = target;

    // The quoted field names appear in the error raised when an id is missing or has another view
    // type.
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vpData'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CompanyBgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTab = null;
    target.vpData = null;
  }
}
