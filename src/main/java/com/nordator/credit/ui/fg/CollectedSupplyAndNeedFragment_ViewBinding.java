/*
 * Fills the five view fields of a CollectedSupplyAndNeedFragment from the views with matching ids
 * in source. Every lookup is required, so the layout must contain rv_data, srl_refresh,
 * tv_release, tv_abutment and ll_title. unbind sets those fields and the target to null, and a
 * second call throws.
 */
package com.nordator.credit.ui.fg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordator.credit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectedSupplyAndNeedFragment_ViewBinding implements Unbinder {
  private CollectedSupplyAndNeedFragment target;

  public CollectedSupplyAndNeedFragment_ViewBinding(CollectedSupplyAndNeedFragment target,
      View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    target.tvAbutment = Utils.findRequiredViewAsType(source, R.id.tv_abutment, "field 'tvAbutment'", TextView.class);
    // llTitle is assigned here, during the ButterKnife.bind call at the start of initView, and
    // initView hides it right after.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectedSupplyAndNeedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.srlRefresh = null;
    target.tvRelease = null;
    target.tvAbutment = null;
    target.llTitle = null;
  }
}
