/*
 * Butter Knife binding for MineCompanyActivity: it finds the list, the refresh layout and the add
 * button in the given view tree, assigns them to the activity's fields, and routes the add
 * button's clicks to onClick. unbind reverses all of this and may run only once.
 */
package com.nordator.credit.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineCompanyActivity_ViewBinding implements Unbinder {
  private MineCompanyActivity target;

  /**
   * Keeps the iv_add view so unbind can still detach its click listener after the activity's
   * fields have been cleared.
   */
  private View view7f090173;

  public MineCompanyActivity_ViewBinding(MineCompanyActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MineCompanyActivity_ViewBinding(final MineCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view7f090173 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not open
    // VerifyCompanyActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MineCompanyActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.srlRefresh = null;
    target.ivAdd = null;

    view7f090173.setOnClickListener(null);
    view7f090173 = null;
  }
}
