/*
 * Connects MyCompanyActivity's annotated fields to views found by id in a source view and routes
 * clicks on tv_more, btn_go and btn_fail_go to its onClick. The constructor looks up each required
 * view, casts it into the target's field, and keeps the three clickable views so unbind can detach
 * their listeners later. unbind clears every field and listener and throws if it is called a
 * second time.
 */
package com.nordator.credit.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.nordator.credit.R;

public class MyCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MyCompanyActivity target;

  /**
   * The clicked views are kept here because unbind nulls the target's fields before it removes the
   * listeners.
   */
  private View view7f090444;

  private View view7f090093;

  private View view7f090092;

  public MyCompanyActivity_ViewBinding(MyCompanyActivity target) {
    // With no explicit source, the activity's decor view is searched, which covers the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public MyCompanyActivity_ViewBinding(final MyCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vpData'", ViewPager.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJuridical = Utils.findRequiredViewAsType(source, R.id.tv_juridical, "field 'tvJuridical'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    // findRequiredView throws an error naming the field and method if the id is missing; castView
    // then checks the view's type.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    view7f090444 = view;
    // DebouncingOnClickListener forwards the click to onClick and drops further clicks until the
    // main thread runs its next posted task, so a fast double tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onClick'");
    target.btnGo = Utils.castView(view, R.id.btn_go, "field 'btnGo'", Button.class);
    view7f090093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOk = Utils.findRequiredViewAsType(source, R.id.ll_ok, "field 'llOk'", LinearLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    target.llAuthing = Utils.findRequiredViewAsType(source, R.id.ll_authing, "field 'llAuthing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_fail_go, "field 'btnFailGo' and method 'onClick'");
    target.btnFailGo = Utils.castView(view, R.id.btn_fail_go, "field 'btnFailGo'", Button.class);
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'llFail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCompanyActivity target = this.target;
    // Throws once the bindings are cleared, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTab = null;
    target.vpData = null;
    target.tvName = null;
    target.tvJuridical = null;
    target.tvAddress = null;
    target.tvContact = null;
    target.tvMore = null;
    target.ivImg = null;
    target.btnGo = null;
    target.llOk = null;
    target.activityMain = null;
    target.llAuthing = null;
    target.btnFailGo = null;
    target.llFail = null;

    // Removing the listeners drops the views' references to the target activity.
    view7f090444.setOnClickListener(null);
    view7f090444 = null;
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
  }
}
