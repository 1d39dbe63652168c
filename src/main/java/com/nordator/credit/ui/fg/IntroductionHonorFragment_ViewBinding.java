/*
 * Binds IntroductionHonorFragment's rvData and srlRefresh from the given root view, throwing if
 * either id is missing or has another type. unbind clears both fields again, and a second call
 * throws because target was cleared by the first.
 */
package com.nordator.credit.ui.fg;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordator.credit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntroductionHonorFragment_ViewBinding implements Unbinder {
  private IntroductionHonorFragment target;

  public IntroductionHonorFragment_ViewBinding(IntroductionHonorFragment target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IntroductionHonorFragment target = this.target;
    // A null target here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.srlRefresh = null;
  }
}
