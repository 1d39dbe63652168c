/*
 * ButterKnife binder for HonorEditActivity. It fills five view fields and sends taps on the submit
 * button to the activity's no-argument onClick(). unbind() clears the fields, removes that one
 * listener, and may be called only once.
 */
package com.nordator.credit.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class HonorEditActivity_ViewBinding implements Unbinder {
  private HonorEditActivity target;

  /**
   * Kept so unbind() can remove the listener it set.
   */
  private View btnSureView;

  @UiThread
  public HonorEditActivity_ViewBinding(HonorEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HonorEditActivity_ViewBinding(final HonorEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // Debounced listener: a tap that comes too soon after the previous one is dropped before it
    // reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // A plain View lookup with no cast, because the field is declared as View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", EditText.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HonorEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSure = null;
    target.view = null;
    target.tvName = null;
    target.tvDepartment = null;
    target.rvData = null;

    // Removing the listener drops its reference to the activity.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
