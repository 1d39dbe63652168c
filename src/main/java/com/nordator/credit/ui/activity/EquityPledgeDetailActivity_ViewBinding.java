/*
 * Connects EquityPledgeDetailActivity's four text fields to their views by id, under a given root.
 * It adds no listeners, so unbind only nulls the fields and clears the target.
 */
package com.nordator.credit.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class EquityPledgeDetailActivity_ViewBinding implements Unbinder {
  private EquityPledgeDetailActivity target;

  public EquityPledgeDetailActivity_ViewBinding(EquityPledgeDetailActivity target) {
    // The decor view root means the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EquityPledgeDetailActivity_ViewBinding(EquityPledgeDetailActivity target, View source) {
    this.target = target;

    target.tvMorregcno = Utils.findRequiredViewAsType(source, R.id.tv_morregcno, "field 'tvMorregcno'", TextView.class);
    target.tvMortype = Utils.findRequiredViewAsType(source, R.id.tv_mortype, "field 'tvMortype'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.tvRegorg = Utils.findRequiredViewAsType(source, R.id.tv_regorg, "field 'tvRegorg'", TextView.class);
  }

  @Override
  public void unbind() {
    EquityPledgeDetailActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMorregcno = null;
    target.tvMortype = null;
    target.tvCreateTime = null;
    target.tvRegorg = null;
  }
}
