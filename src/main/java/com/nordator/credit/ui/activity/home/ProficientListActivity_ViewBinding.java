/*
 * Finds ProficientListActivity's edit field, recycler view and refresh layout by id and assigns
 * them to its fields, failing at once if any is missing or has the wrong type. unbind sets those
 * fields to null and throws if it is called a second time.
 */
package com.nordator.credit.ui.activity.home;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordator.credit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProficientListActivity_ViewBinding implements Unbinder {
  private ProficientListActivity target;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public ProficientListActivity_ViewBinding(ProficientListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProficientListActivity_ViewBinding(ProficientListActivity target, View source) {
    this.target = target;

    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", EditText.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProficientListActivity target = this.target;
    // target is cleared on the first unbind, so a repeat call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKey = null;
    target.rvData = null;
    target.srlRefresh = null;
  }
}
