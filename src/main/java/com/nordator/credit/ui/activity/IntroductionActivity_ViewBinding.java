/*
 * Fills IntroductionActivity's seven view fields from its layout and clears them again in unbind.
 * The one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any given view. Each lookup throws if the id is missing or the view has another type,
 * so the layout and the field types must stay in step.
 */
package com.nordator.credit.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.nordator.credit.R;

public class IntroductionActivity_ViewBinding implements Unbinder {
  private IntroductionActivity target;

  public IntroductionActivity_ViewBinding(IntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntroductionActivity_ViewBinding(IntroductionActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the exception message if this lookup fails.
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vpData'", ViewPager.class);
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'ivCompanyLogo'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvFrName = Utils.findRequiredViewAsType(source, R.id.tv_fr_name, "field 'tvFrName'", TextView.class);
    target.tvRegcap = Utils.findRequiredViewAsType(source, R.id.tv_regcap, "field 'tvRegcap'", TextView.class);
    target.tvEsDate = Utils.findRequiredViewAsType(source, R.id.tv_es_date, "field 'tvEsDate'", TextView.class);
  }

  @Override
  public void unbind() {
    IntroductionActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTab = null;
    target.vpData = null;
    target.ivCompanyLogo = null;
    target.tvCompanyName = null;
    target.tvFrName = null;
    target.tvRegcap = null;
    target.tvEsDate = null;
  }
}
