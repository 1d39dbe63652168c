/*
 * Stores the score and level text views of EvaluationFreeActivity in its fields and makes btn_ok
 * call onClick through a debouncing listener; unbind clears the fields, removes the listener and
 * may be called only once.
 */
package com.nordator.credit.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

/**
 * Binds the score and level text views and the appeal button of EvaluationFreeActivity.
 */
public class EvaluationFreeActivity_ViewBinding implements Unbinder {
  private EvaluationFreeActivity target;

  /**
   * Kept so that unbind can remove the button's listener.
   */
  private View btnOkView;

  public EvaluationFreeActivity_ViewBinding(EvaluationFreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationFreeActivity_ViewBinding(final EvaluationFreeActivity target, View source) {
    this.target = target;

    View view;
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    // A missing btn_ok makes binding fail right here, not on the first tap.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no argument, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationFreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScore = null;
    target.tvLevel = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
