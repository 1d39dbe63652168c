/*
 * Connects EvaluationFreeApplyActivity's rvData and srlRefresh fields to the views with ids
 * rv_data and srl_refresh, and clears them again on unbind. The one-argument constructor looks the
 * views up in the activity's decor view. unbind nulls target, so a second call throws
 * IllegalStateException.
 */
package com.nordator.credit.ui.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordator.credit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluationFreeApplyActivity_ViewBinding implements Unbinder {
  private EvaluationFreeApplyActivity target;

  public EvaluationFreeApplyActivity_ViewBinding(EvaluationFreeApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationFreeApplyActivity_ViewBinding(EvaluationFreeApplyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EvaluationFreeApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.srlRefresh = null;
  }
}
