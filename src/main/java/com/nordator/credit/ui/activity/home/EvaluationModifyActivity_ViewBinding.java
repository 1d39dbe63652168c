/*
 * Routes taps on the tv_personal, tv_company and tv_company_admin views to
 * EvaluationModifyActivity.onClick, passing along the tapped view so that the activity can switch
 * on its id. No fields of the activity are set. Each view is kept in a field of its own only so
 * that unbind can detach its listener. unbind throws IllegalStateException if the bindings were
 * already cleared.
 */
package com.nordator.credit.ui.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class EvaluationModifyActivity_ViewBinding implements Unbinder {
  private EvaluationModifyActivity target;

  private View tvPersonalView;

  private View tvCompanyView;

  private View tvCompanyAdminView;

  public EvaluationModifyActivity_ViewBinding(EvaluationModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationModifyActivity_ViewBinding(final EvaluationModifyActivity target, View source) {
    this.target = target;

    View view;
    // The error text names only the method, since no field of the activity is bound to this view.
    view = Utils.findRequiredView(source, R.id.tv_personal, "method 'onClick'");
    tvPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; the activity tells the three choices apart by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company, "method 'onClick'");
    tvCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_admin, "method 'onClick'");
    tvCompanyAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationModifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before its reference is dropped, so none of the three views calls
    // into the activity after unbind.
    tvPersonalView.setOnClickListener(null);
    tvPersonalView = null;
    tvCompanyView.setOnClickListener(null);
    tvCompanyView = null;
    tvCompanyAdminView.setOnClickListener(null);
    tvCompanyAdminView = null;
  }
}
