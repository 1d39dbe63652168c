/*
 * Wires the views of a GoVipActivity layout into that activity's fields and sends taps on the OK
 * button to its no-argument onClick. The constructor looks up each view by id under a root view
 * and casts it to the field's type. It keeps the OK button separately so that its listener can be
 * removed later. unbind drops the activity reference, nulls each field and detaches the click
 * listener, and it may run only once per binding.
 */
package com.nordator.credit.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class GoVipActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks this binding as cleared.
   */
  private GoVipActivity target;

  /**
   * Kept only so that unbind can detach the click listener set on the OK button.
   */
  private View btnOkView;

  public GoVipActivity_ViewBinding(GoVipActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GoVipActivity_ViewBinding(final GoVipActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap on OK
    // calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    target.llAli = Utils.findRequiredViewAsType(source, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.tvPersonal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llTypeRole = Utils.findRequiredViewAsType(source, R.id.ll_type_role, "field 'llTypeRole'", LinearLayout.class);
    target.rvPayType = Utils.findRequiredViewAsType(source, R.id.rv_pay_type, "field 'rvPayType'", RecyclerView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    GoVipActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.llSubmit = null;
    target.llAli = null;
    target.rvType = null;
    target.tvPersonal = null;
    target.tvName = null;
    target.tvPrice = null;
    target.llTypeRole = null;
    target.rvPayType = null;
    target.tvRemark = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
