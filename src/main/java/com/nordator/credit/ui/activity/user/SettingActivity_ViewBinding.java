/*
 * Binds SettingActivity's two password fields and sends clicks on btn_ok and tv_logout to
 * onViewClicked. unbind later nulls the fields, removes both listeners and refuses a second call.
 */
package com.nordator.credit.ui.activity.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View btnOkView;
  private View tvLogoutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the activity's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    // btn_ok and tv_logout get only a listener and no field, because SettingActivity declares none
    // for them. Their views are kept here so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A null target means unbind has already run, so it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPwd = null;
    target.etNewPwd = null;

    // Clearing the listeners releases the anonymous classes that captured the activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
