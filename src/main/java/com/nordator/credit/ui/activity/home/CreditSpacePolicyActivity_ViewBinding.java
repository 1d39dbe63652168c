/*
 * Fills the activity's three bound view fields by id and type from a root view, by default the
 * window's decor view. unbind sets those fields back to null.
 */
package com.nordator.credit.ui.activity.home;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordator.credit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CreditSpacePolicyActivity_ViewBinding implements Unbinder {
  private CreditSpacePolicyActivity target;

  public CreditSpacePolicyActivity_ViewBinding(CreditSpacePolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreditSpacePolicyActivity_ViewBinding(CreditSpacePolicyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout lacks the id or the view has a different type.
    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", EditText.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CreditSpacePolicyActivity target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKey = null;
    target.rvData = null;
    target.srlRefresh = null;
  }
}
