/*
 * Assigns DynamicsListFragment's rvData and srlRefresh from the view tree given to
 * ButterKnife.bind, and nulls them on unbind so the fragment drops those views.
 */
package com.nordator.credit.ui.fg;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordator.credit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicsListFragment_ViewBinding implements Unbinder {
  private DynamicsListFragment target;

  public DynamicsListFragment_ViewBinding(DynamicsListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or its view has another type.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DynamicsListFragment target = this.target;
    // Only one unbind is allowed: target is cleared first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.srlRefresh = null;
  }
}
