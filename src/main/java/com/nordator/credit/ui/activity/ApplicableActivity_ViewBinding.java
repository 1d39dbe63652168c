/*
 * ButterKnife binder for ApplicableActivity. It finds the text field and the image grid by id and
 * assigns them to the activity, failing if either is missing or has the wrong type. unbind nulls
 * both fields and throws if called a second time.
 */
package com.nordator.credit.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class ApplicableActivity_ViewBinding implements Unbinder {
  private ApplicableActivity target;

  public ApplicableActivity_ViewBinding(ApplicableActivity target) {
    // Without a source view, the lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ApplicableActivity_ViewBinding(ApplicableActivity target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ApplicableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.rvData = null;
  }
}
