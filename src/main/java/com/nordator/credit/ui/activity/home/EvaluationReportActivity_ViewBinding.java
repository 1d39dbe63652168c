/*
 * Connects EvaluationReportActivity to its request form. It stores the price, area, address,
 * phone, remark and bottom-bar views in the activity's fields. btn_ok and ll_area are bound both
 * as fields and as click sources for the one onClick(View) method, which must tell them apart.
 * unbind clears every field, removes both listeners and throws if called twice.
 */
package com.nordator.credit.ui.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

/**
 * Binds the report request form of EvaluationReportActivity; btn_ok and ll_area go to onClick.
 */
public class EvaluationReportActivity_ViewBinding implements Unbinder {
  private EvaluationReportActivity target;

  private View btnOkView;

  private View llAreaView;

  public EvaluationReportActivity_ViewBinding(EvaluationReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationReportActivity_ViewBinding(final EvaluationReportActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // These three are EditText, so the activity can read what the user typed; the others are plain
    // TextView or LinearLayout.
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The view is looked up once and used twice: castView checks that it is a Button for the btnOk
    // field, and the same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_area follows the same pattern and is cast to LinearLayout for llArea.
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onClick'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    llAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvArea = null;
    target.etDetailAddress = null;
    target.etPhone = null;
    target.etRemark = null;
    target.llBottom = null;
    target.btnOk = null;
    target.llArea = null;

    // Listeners come off through the saved views, which still hold their references after the
    // activity's btnOk and llArea fields were cleared above.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    llAreaView.setOnClickListener(null);
    llAreaView = null;
  }
}
