/*
 * Binds the views of VerifyPersonActivity by id and wires the tv_ok click to the activity's
 * onClick(), then undoes all of that in unbind. The constructor looks up each view in source and
 * assigns the matching field on the activity. unbind nulls those fields and detaches the listener,
 * so the activity's view fields are null afterwards.
 */
package com.nordator.credit.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class VerifyPersonActivity_ViewBinding implements Unbinder {
  private VerifyPersonActivity target;

  /**
   * Kept so that unbind can remove the click listener from the tv_ok view.
   */
  private View view7f09044e;

  public VerifyPersonActivity_ViewBinding(VerifyPersonActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyPersonActivity_ViewBinding(final VerifyPersonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view7f09044e = view;
    // DebouncingOnClickListener forwards through doClick and drops clicks that arrive too close
    // together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.llOk = Utils.findRequiredViewAsType(source, R.id.ll_ok, "field 'llOk'", LinearLayout.class);
    target.rlSubmit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
  }

  @Override
  public void unbind() {
    VerifyPersonActivity target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOk = null;
    target.llBottom = null;
    target.etName = null;
    target.etIdCard = null;
    target.llOk = null;
    target.rlSubmit = null;
    target.tvName = null;
    target.tvIdCard = null;

    view7f09044e.setOnClickListener(null);
    view7f09044e = null;
  }
}
