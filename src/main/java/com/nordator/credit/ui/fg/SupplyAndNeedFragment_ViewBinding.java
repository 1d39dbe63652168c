/*
 * Finds six views of the fragment in the source view and stores them in its fields. Taps on the
 * release text, the abutment text and the add icon all go to the fragment's single onClick, which
 * tells them apart by the view passed in. The three clickable views are also kept here so unbind
 * can take their listeners off; unbind nulls every field and throws if called a second time.
 */
package com.nordator.credit.ui.fg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SupplyAndNeedFragment_ViewBinding implements Unbinder {
  private SupplyAndNeedFragment target;

  /**
   * Held only so unbind can clear the listener on the same view it was set on, after the target's
   * fields have already been nulled.
   */
  private View tvAbutmentView;
  private View tvReleaseView;
  private View ivAddView;

  public SupplyAndNeedFragment_ViewBinding(final SupplyAndNeedFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout,
    // before castView checks the view's type.
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onClick'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
    tvReleaseView = view;
    // The debouncing listener ignores further taps until the main thread has moved past the first
    // one, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_abutment, "field 'tvAbutment' and method 'onClick'");
    target.tvAbutment = Utils.castView(view, R.id.tv_abutment, "field 'tvAbutment'", TextView.class);
    tvAbutmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SupplyAndNeedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRelease = null;
    target.tvAbutment = null;
    target.srlRefresh = null;
    target.rvData = null;
    target.ivAdd = null;
    target.llTitle = null;

    // Listeners are removed through the views kept here, because the target's fields were nulled
    // above and can no longer reach them.
    tvAbutmentView.setOnClickListener(null);
    tvAbutmentView = null;
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
