/*
 * Connects VerifyCompanyActivity's fields and its single click handler to views in the inflated
 * layout. The constructor looks up each required id, casts it to the field's type and assigns it
 * on the target. For the seven clickable ids it installs a listener that forwards to
 * target.onClick. Those views are also kept here so that unbind can detach their listeners. unbind
 * clears everything, and a second call fails.
 */
package com.nordator.credit.ui.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class VerifyCompanyActivity_ViewBinding implements Unbinder {
  private VerifyCompanyActivity target;

  /**
   * Each of these fields holds one clicked view only so unbind can remove its listener later.
   */
  private View view7f090096;

  private View view7f0901cc;

  private View view7f090193;

  private View view7f09018d;

  private View view7f090179;

  private View view7f0901e1;

  private View view7f090490;

  public VerifyCompanyActivity_ViewBinding(VerifyCompanyActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyCompanyActivity_ViewBinding(final VerifyCompanyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view7f090096 = view;
    // The debouncing listener drops repeated taps that arrive in quick succession before calling
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onClick'");
    target.llCompany = Utils.castView(view, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    view7f0901cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onClick'");
    target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    view7f090193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_card, "field 'ivIdCard' and method 'onClick'");
    target.ivIdCard = Utils.castView(view, R.id.iv_id_card, "field 'ivIdCard'", ImageView.class);
    view7f09018d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_book, "field 'ivBook' and method 'onClick'");
    target.ivBook = Utils.castView(view, R.id.iv_book, "field 'ivBook'", ImageView.class);
    view7f090179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_get_book, "field 'llGetBook' and method 'onClick'");
    target.llGetBook = Utils.castView(view, R.id.ll_get_book, "field 'llGetBook'", LinearLayout.class);
    view7f0901e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    // tv_see_detail is bound for clicks only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_see_detail, "method 'onClick'");
    view7f090490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is taken and nulled first, so a second unbind finds null and throws
    // IllegalStateException.
    VerifyCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.llBottom = null;
    target.tvCompany = null;
    target.llCompany = null;
    target.ivLicense = null;
    target.ivIdCard = null;
    target.ivBook = null;
    target.llGetBook = null;
    target.cbCheck = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the forwarding closures.
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
    view7f090193.setOnClickListener(null);
    view7f090193 = null;
    view7f09018d.setOnClickListener(null);
    view7f09018d = null;
    view7f090179.setOnClickListener(null);
    view7f090179 = null;
    view7f0901e1.setOnClickListener(null);
    view7f0901e1 = null;
    view7f090490.setOnClickListener(null);
    view7f090490 = null;
  }
}
