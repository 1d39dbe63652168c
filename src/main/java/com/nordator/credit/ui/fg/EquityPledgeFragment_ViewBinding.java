/*
 * Binds the RecyclerView and the refresh layout of EquityPledgeFragment to their layout ids and
 * clears both fields again on unbind; a second unbind call throws because the target is nulled
 * first.
 */
package com.nordator.credit.ui.fg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordator.credit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EquityPledgeFragment_ViewBinding implements Unbinder {
  private EquityPledgeFragment target;

  @UiThread
  public EquityPledgeFragment_ViewBinding(EquityPledgeFragment target, View source) {
    this.target = target;

    // Both ids must exist in the inflated layout with these classes, or binding throws before the
    // fragment can use them.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquityPledgeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.srlRefresh = null;
  }
}
