/*
 * Binds MineTicketAddActivity's confirm button, bottom bar and six input fields from its layout.
 * Clicks on the button go to the activity's no-argument onClick. unbind detaches that listener and
 * nulls every bound field.
 */
package com.nordator.credit.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class MineTicketAddActivity_ViewBinding implements Unbinder {
  private MineTicketAddActivity target;

  /**
   * Held so unbind can clear the confirm button's listener.
   */
  private View btnOkView;

  public MineTicketAddActivity_ViewBinding(MineTicketAddActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MineTicketAddActivity_ViewBinding(final MineTicketAddActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding. It throws if the layout has no
    // btn_ok.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // Debounced, so a quick double tap on confirm does not send two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etTax = Utils.findRequiredViewAsType(source, R.id.et_tax, "field 'etTax'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
  }

  @Override
  public void unbind() {
    MineTicketAddActivity target = this.target;
    // Rejects a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.llBottom = null;
    target.etName = null;
    target.etTax = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etBankName = null;
    target.etAccount = null;

    // The listener is cleared after the fields are nulled, using the view saved at bind time.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
