/*
 * Looks up the four text views of CreditSpaceDetailActivity by id, stores them in the activity's
 * fields and clears them again on unbind. The one-argument constructor searches the window's decor
 * view. findRequiredViewAsType fails when an id is absent or has another type, so a layout
 * mismatch shows up at bind time.
 */
package com.nordator.credit.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordator.credit.R;

/**
 * Binds the title, source, time and content text views of CreditSpaceDetailActivity.
 */
public class CreditSpaceDetailActivity_ViewBinding implements Unbinder {
  private CreditSpaceDetailActivity target;

  public CreditSpaceDetailActivity_ViewBinding(CreditSpaceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreditSpaceDetailActivity_ViewBinding(CreditSpaceDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    CreditSpaceDetailActivity target = this.target;
    // target doubles as the bound flag: the first unbind sets it to null, so a second unbind
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSource = null;
    target.tvTime = null;
    target.tvDesc = null;
  }
}
