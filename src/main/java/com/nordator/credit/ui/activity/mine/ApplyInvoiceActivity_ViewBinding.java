/*
 * Attaches ApplyInvoiceActivity's bound fields to views found under a root view and sends btn_ok
 * clicks to its onClick; unbind undoes all of this. Every lookup is required, so a layout without
 * any listed id fails at bind time with the quoted field description. unbind may be called only
 * once per binding.
 */
package com.nordator.credit.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class ApplyInvoiceActivity_ViewBinding implements Unbinder {
  private ApplyInvoiceActivity target;

  private View btnOkView;

  public ApplyInvoiceActivity_ViewBinding(ApplyInvoiceActivity target) {
    // The one-argument form searches the activity's window decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyInvoiceActivity_ViewBinding(final ApplyInvoiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    // The button view is kept so unbind can remove its listener later.
    btnOkView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat taps, so one quick double tap
    // does not start two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", TextView.class);
    target.etCompanyNo = Utils.findRequiredViewAsType(source, R.id.et_company_no, "field 'etCompanyNo'", EditText.class);
    target.tvBankNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'tvBankNo'", EditText.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
  }

  @Override
  public void unbind() {
    ApplyInvoiceActivity target = this.target;
    // Clearing target first is what makes a second unbind hit this check and throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.llBottom = null;
    target.tvMoney = null;
    target.etCompanyName = null;
    target.etCompanyNo = null;
    target.tvBankNo = null;
    target.tvBankName = null;
    target.llAccount = null;
    target.etPhone = null;
    target.etDetailAddress = null;

    // Removing the listener drops the anonymous listener's reference to the activity, which it
    // captured as target.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
