/*
 * ButterKnife binder that fills HonorDetailActivity's three view fields from the layout and clears
 * them in unbind(). It sets no click listeners, so nothing else needs undoing.
 */
package com.nordator.credit.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class HonorDetailActivity_ViewBinding implements Unbinder {
  private HonorDetailActivity target;

  @UiThread
  public HonorDetailActivity_ViewBinding(HonorDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HonorDetailActivity_ViewBinding(HonorDetailActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAward = Utils.findRequiredViewAsType(source, R.id.tv_award, "field 'tvAward'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HonorDetailActivity target = this.target;
    // unbind() works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAward = null;
    target.rvData = null;
  }
}
