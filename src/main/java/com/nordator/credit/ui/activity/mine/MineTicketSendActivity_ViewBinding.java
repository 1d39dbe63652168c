/*
 * Wires MineTicketSendActivity's name and e-mail fields and routes btn_ok clicks to its onClick,
 * undoing both on unbind.
 */
package com.nordator.credit.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class MineTicketSendActivity_ViewBinding implements Unbinder {
  private MineTicketSendActivity target;

  /**
   * Kept only so unbind can detach the click listener; the button itself has no field on the
   * activity.
   */
  private View btnOkView;

  public MineTicketSendActivity_ViewBinding(MineTicketSendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineTicketSendActivity_ViewBinding(final MineTicketSendActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView = view;
    // Debounced, so a quick second tap does not start a second send.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MineTicketSendActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.etEmail = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
