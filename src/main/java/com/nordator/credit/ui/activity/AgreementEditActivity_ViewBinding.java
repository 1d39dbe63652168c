/*
 * ButterKnife binder for AgreementEditActivity. The constructor assigns the five view fields and
 * attaches a click listener to tv_time, btn_submit and ll_status. Each listener forwards the
 * clicked view to the activity's onClick, where a switch on the view id picks the action.
 * References to the three clicked views are kept so unbind can detach their listeners. unbind also
 * nulls the fields and throws if called twice.
 */
package com.nordator.credit.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class AgreementEditActivity_ViewBinding implements Unbinder {
  private AgreementEditActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. tvTimeView, btnSubmitView and
   * llStatusView serve the same purpose.
   */
  private View tvTimeView;

  private View btnSubmitView;

  private View llStatusView;

  public AgreementEditActivity_ViewBinding(AgreementEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreementEditActivity_ViewBinding(final AgreementEditActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    // tv_time is both a bound field and a click target, so it is found once and then cast to the
    // field type.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, which keeps a double tap from saving twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", EditText.class);
    target.tvPattern = Utils.findRequiredViewAsType(source, R.id.tv_pattern, "field 'tvPattern'", EditText.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_status, "method 'onClick'");
    llStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgreementEditActivity target = this.target;
    // Running unbind twice would hit the null target here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvDesc = null;
    target.tvPattern = null;
    target.tvStatus = null;

    // The listeners are detached before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llStatusView.setOnClickListener(null);
    llStatusView = null;
  }
}
