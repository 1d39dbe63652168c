/*
 * Binds SpecialInfoActivity's RecyclerView and SmartRefreshLayout fields by id, and clears them in
 * unbind. Each lookup throws if the id is absent or the view has another type. The one-argument
 * constructor searches the window's decor view. unbind nulls the target first, so a second call
 * throws IllegalStateException.
 */
package com.nordator.credit.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordator.credit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialInfoActivity_ViewBinding implements Unbinder {
  private SpecialInfoActivity target;

  public SpecialInfoActivity_ViewBinding(SpecialInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialInfoActivity_ViewBinding(SpecialInfoActivity target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SpecialInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.srlRefresh = null;
  }
}
