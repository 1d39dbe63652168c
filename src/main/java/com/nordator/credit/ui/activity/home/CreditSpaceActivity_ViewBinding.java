/*
 * Connects CreditSpaceActivity's four view fields to views in its layout. Each field is looked up
 * by id inside the given root view, or inside the activity's decor view when no root is passed.
 * unbind nulls those fields and clears target, so a second unbind throws.
 */
package com.nordator.credit.ui.activity.home;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordator.credit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CreditSpaceActivity_ViewBinding implements Unbinder {
  private CreditSpaceActivity target;

  public CreditSpaceActivity_ViewBinding(CreditSpaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreditSpaceActivity_ViewBinding(CreditSpaceActivity target, View source) {
    this.target = target;

    // Each lookup passes the field's name, which the lookup uses in its message when the id is
    // missing or has a different view type.
    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", EditText.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.flexible__toolbar, "field 'tbTitle'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CreditSpaceActivity target = this.target;
    // target being null means unbind has already run, so a repeated call fails here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKey = null;
    target.rvData = null;
    target.srlRefresh = null;
    target.tbTitle = null;
  }
}
