/*
 * Finds ProServiceFragment's three views by id in a root view, stores them in its fields and sends
 * clicks on ivAdd to its onClick; unbind undoes both. unbind works once only, because a second
 * call finds target already null and throws IllegalStateException.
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

public class ProServiceFragment_ViewBinding implements Unbinder {
  private ProServiceFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view2131296627;

  public ProServiceFragment_ViewBinding(final ProServiceFragment target, View source) {
    this.target = target;

    View view;
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view2131296627 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap opens the edit screen
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.srlRefresh = null;
    target.ivAdd = null;

    view2131296627.setOnClickListener(null);
    view2131296627 = null;
  }
}
