/*
 * ButterKnife binder for AddCommentActivity. The constructor looks up each required view by id
 * under the source view and assigns it to the matching activity field. findRequiredViewAsType
 * throws when a view is missing or has the wrong type. unbind clears those fields and may run only
 * once.
 */
package com.nordator.credit.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class AddCommentActivity_ViewBinding implements Unbinder {
  private AddCommentActivity target;

  public AddCommentActivity_ViewBinding(AddCommentActivity target) {
    // With no source view given, the lookup starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddCommentActivity_ViewBinding(AddCommentActivity target, View source) {
    this.target = target;

    target.rbStaff = Utils.findRequiredViewAsType(source, R.id.rb_staff, "field 'rbStaff'", RadioButton.class);
    target.rbPattern = Utils.findRequiredViewAsType(source, R.id.rb_pattern, "field 'rbPattern'", RadioButton.class);
    target.rbLeader = Utils.findRequiredViewAsType(source, R.id.rb_leader, "field 'rbLeader'", RadioButton.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    AddCommentActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbStaff = null;
    target.rbPattern = null;
    target.rbLeader = null;
    target.etContent = null;
    target.tvDesc = null;
  }
}
