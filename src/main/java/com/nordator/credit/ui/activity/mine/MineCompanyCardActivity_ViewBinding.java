/*
 * Butter Knife binding for MineCompanyCardActivity: it finds the rv_data list and the srl_refresh
 * layout in the source view and assigns them to the activity. There are no click bindings, so
 * unbind only clears those two fields.
 */
package com.nordator.credit.ui.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordator.credit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineCompanyCardActivity_ViewBinding implements Unbinder {
  private MineCompanyCardActivity target;

  public MineCompanyCardActivity_ViewBinding(MineCompanyCardActivity target) {
    // Takes views from the window's decor view, which requires the activity's layout to be
    // inflated first.
    this(target, target.getWindow().getDecorView());
  }

  public MineCompanyCardActivity_ViewBinding(MineCompanyCardActivity target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineCompanyCardActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.srlRefresh = null;
  }
}
