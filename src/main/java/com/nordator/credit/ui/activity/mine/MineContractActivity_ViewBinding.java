/*
 * Butter Knife binding for MineContractActivity: it assigns the rv_data list and the srl_refresh
 * layout from the source view to the activity's fields, and unbind clears both and can run only
 * once.
 */
package com.nordator.credit.ui.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordator.credit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineContractActivity_ViewBinding implements Unbinder {
  private MineContractActivity target;

  public MineContractActivity_ViewBinding(MineContractActivity target) {
    // Uses the decor view as root, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MineContractActivity_ViewBinding(MineContractActivity target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineContractActivity target = this.target;
    // Guards against a second unbind, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.srlRefresh = null;
  }
}
