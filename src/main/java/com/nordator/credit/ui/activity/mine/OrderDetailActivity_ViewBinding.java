/*
 * Attaches OrderDetailActivity's view fields to the views in a given hierarchy and later detaches
 * them. Each constructor looks up every id with Utils.findRequiredViewAsType, which fails with an
 * exception that names the field when a view is missing or has the wrong type. unbind sets each
 * field back to null and drops the activity reference, so a second call throws.
 */
package com.nordator.credit.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are assigned; it becomes null after unbind, which marks the bindings as
   * cleared.
   */
  private OrderDetailActivity target;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // The string names the field only for the error message when the lookup fails.
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTypeRole = Utils.findRequiredViewAsType(source, R.id.tv_type_role, "field 'tvTypeRole'", TextView.class);
    target.tvDevepTime = Utils.findRequiredViewAsType(source, R.id.tv_devep_time, "field 'tvDevepTime'", TextView.class);
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tv_budget, "field 'tvBudget'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvDomain = Utils.findRequiredViewAsType(source, R.id.tv_domain, "field 'tvDomain'", TextView.class);
    target.tvCutoffTime = Utils.findRequiredViewAsType(source, R.id.tv_cutoff_time, "field 'tvCutoffTime'", TextView.class);
    target.llNeed = Utils.findRequiredViewAsType(source, R.id.ll_need, "field 'llNeed'", LinearLayout.class);
    target.tvTypeIntr = Utils.findRequiredViewAsType(source, R.id.tv_type_intr, "field 'tvTypeIntr'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    // The root layout is bound too, although the activity shown here never reads it.
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    target.llTypeRole = Utils.findRequiredViewAsType(source, R.id.ll_type_role, "field 'llTypeRole'", LinearLayout.class);
    target.llDesc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'llDesc'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Guards against a second unbind; at that point the fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are reset, so this binding no longer holds the
    // activity.
    this.target = null;

    target.tvOrderType = null;
    target.tvOrderName = null;
    target.tvName = null;
    target.tvTypeRole = null;
    target.tvDevepTime = null;
    target.tvBudget = null;
    target.tvArea = null;
    target.tvDomain = null;
    target.tvCutoffTime = null;
    target.llNeed = null;
    target.tvTypeIntr = null;
    target.tvDesc = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvOrderPrice = null;
    target.activityMain = null;
    target.llTypeRole = null;
    target.llDesc = null;
  }
}
