/*
 * Binds EvaluationFreeApplyAddActivity's etContent and btnSubmit fields and sends taps on
 * btn_submit to its onClick. The button view is also kept in btnSubmitView so that unbind can
 * detach the listener. unbind clears the fields and the listener, and it throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.nordator.credit.ui.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class EvaluationFreeApplyAddActivity_ViewBinding implements Unbinder {
  private EvaluationFreeApplyAddActivity target;

  private View btnSubmitView;

  public EvaluationFreeApplyAddActivity_ViewBinding(EvaluationFreeApplyAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationFreeApplyAddActivity_ViewBinding(final EvaluationFreeApplyAddActivity target,
      View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // A single lookup serves both the field and the click handler, so the error text names both of
    // them.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // DebouncingOnClickListener ignores further taps until its re-enable step has run on the main
    // thread, so two taps in the same frame call onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationFreeApplyAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.btnSubmit = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the activity after unbind.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
