/*
 * Connects VerifyCompanyBookActivity's fields to views found by id in its layout. Only btn_ok gets
 * a click listener, which forwards to onClick. unbind clears the fields and that listener and may
 * run only once.
 */
package com.nordator.credit.ui.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class VerifyCompanyBookActivity_ViewBinding implements Unbinder {
  private VerifyCompanyBookActivity target;

  /**
   * Kept only so unbind can remove the listener from btn_ok.
   */
  private View view2131296406;

  public VerifyCompanyBookActivity_ViewBinding(VerifyCompanyBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyCompanyBookActivity_ViewBinding(final VerifyCompanyBookActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
  }

  @Override
  public void unbind() {
    VerifyCompanyBookActivity target = this.target;
    // Nulling target right after the check makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.llBottom = null;
    target.tvCompany = null;
    target.llCompany = null;
    target.tvName = null;
    target.tvIdCard = null;

    view2131296406.setOnClickListener(null);
    view2131296406 = null;
  }
}
