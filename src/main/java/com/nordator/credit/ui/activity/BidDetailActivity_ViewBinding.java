/*
 * Binds BidDetailActivity's two text fields to the tv_name and tv_issuetime views, resolved from
 * the window's decor view by default or from a given root. findRequiredViewAsType requires each
 * view to exist with the right type. unbind nulls both fields and the target reference, and
 * calling it again throws IllegalStateException.
 */
package com.nordator.credit.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class BidDetailActivity_ViewBinding implements Unbinder {
  private BidDetailActivity target;

  public BidDetailActivity_ViewBinding(BidDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BidDetailActivity_ViewBinding(BidDetailActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIssuetime = Utils.findRequiredViewAsType(source, R.id.tv_issuetime, "field 'tvIssuetime'", TextView.class);
  }

  @Override
  public void unbind() {
    BidDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvIssuetime = null;
  }
}
