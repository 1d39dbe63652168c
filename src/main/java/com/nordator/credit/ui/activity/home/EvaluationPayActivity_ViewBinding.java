/*
 * Binds EvaluationPayActivity's tvType and tvMoney fields and forwards taps on btn_ok to its
 * onClick without arguments. The button has no field in the activity, so btnOkView keeps it only
 * so that unbind can remove the listener. A second call to unbind throws IllegalStateException.
 */
package com.nordator.credit.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class EvaluationPayActivity_ViewBinding implements Unbinder {
  private EvaluationPayActivity target;

  private View btnOkView;

  public EvaluationPayActivity_ViewBinding(EvaluationPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationPayActivity_ViewBinding(final EvaluationPayActivity target, View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // findRequiredView throws if btn_ok is missing from the layout, and its message names the
    // method.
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
    EvaluationPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvMoney = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the activity after unbind.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
