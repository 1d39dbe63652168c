/*
 * Connects the @BindView fields of DynamicsTicketInfoFragment to views in its layout and releases
 * them again. The constructor looks up each of the thirteen ids under the given root and assigns
 * the result to the matching field. unbind clears them all and may be called only once per
 * binding.
 */
package com.nordator.credit.ui.fg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class DynamicsTicketInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks a binding that has already been
   * released.
   */
  private DynamicsTicketInfoFragment target;

  @UiThread
  public DynamicsTicketInfoFragment_ViewBinding(DynamicsTicketInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws at once, naming the quoted field, if the id is missing from the layout or
    // its view is not of the given class. A layout change that drops or retypes one of these views
    // therefore breaks binding rather than a later use.
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tvModify'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvSendEmail = Utils.findRequiredViewAsType(source, R.id.tv_send_email, "field 'tvSendEmail'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.etTax = Utils.findRequiredViewAsType(source, R.id.et_tax, "field 'etTax'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", TextView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicsTicketInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that a second call to unbind hits the check above and throws
    // instead of running again.
    this.target = null;

    // Nulling every field stops the fragment from keeping references to views of a layout that has
    // been released.
    target.tvAdd = null;
    target.llAdd = null;
    target.tvDelete = null;
    target.tvModify = null;
    target.llBottom = null;
    target.tvSendEmail = null;
    target.etName = null;
    target.etTax = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etBankName = null;
    target.etAccount = null;
    target.rlInfo = null;
  }
}
