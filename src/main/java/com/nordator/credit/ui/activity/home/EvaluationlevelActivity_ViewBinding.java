/*
 * Stores tvMoney and rbWx of EvaluationlevelActivity in its fields and makes btn_ok call onClick
 * through a debouncing listener. That listener drops taps that come before it is enabled again on
 * the main thread, so a quick double tap submits one order.
 */
package com.nordator.credit.ui.activity.home;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

/**
 * Binds the price text, the WeChat Pay choice and the pay button of EvaluationlevelActivity.
 */
public class EvaluationlevelActivity_ViewBinding implements Unbinder {
  private EvaluationlevelActivity target;

  private View btnOkView;

  public EvaluationlevelActivity_ViewBinding(EvaluationlevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationlevelActivity_ViewBinding(final EvaluationlevelActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // rbWx is bound as a field because onClick reads its checked state to pick the pay type.
    target.rbWx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'rbWx'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationlevelActivity target = this.target;
    // unbind may run only once; target serves as the guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.rbWx = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
