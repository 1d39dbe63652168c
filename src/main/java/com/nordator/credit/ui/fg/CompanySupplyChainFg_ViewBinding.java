/*
 * Wires CompanySupplyChainFg's list, refresh layout and add button from the inflated view, and
 * routes add-button clicks to its onClick through a debouncing listener. Unbind reverses this by
 * clearing the fields and the click listener.
 */
package com.nordator.credit.ui.fg;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CompanySupplyChainFg_ViewBinding implements Unbinder {
  private CompanySupplyChainFg target;

  private View view2131296627;

  public CompanySupplyChainFg_ViewBinding(final CompanySupplyChainFg target, View source) {
    this.target = target;

    View view;
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    // The add button is looked up once and kept, so unbind can detach its click listener later.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CompanySupplyChainFg target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.srlRefresh = null;
    target.ivAdd = null;

    // The listener is detached before the reference is dropped, so the button no longer points
    // back at the fragment.
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
  }
}
