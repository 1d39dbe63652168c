/*
 * ButterKnife binder for CpwsDetailActivity: the constructor looks up the four views by ID under a
 * root view and assigns them to the activity's fields. unbind clears those fields again.
 */
package com.nordator.credit.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class CpwsDetailActivity_ViewBinding implements Unbinder {
  private CpwsDetailActivity target;

  public CpwsDetailActivity_ViewBinding(CpwsDetailActivity target) {
    // With no root given, the activity's window decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public CpwsDetailActivity_ViewBinding(CpwsDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the ID is absent or the view has
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCaseno = Utils.findRequiredViewAsType(source, R.id.tv_caseno, "field 'tvCaseno'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_data, "field 'wvContent'", WebView.class);
  }

  @Override
  public void unbind() {
    CpwsDetailActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.tvCaseno = null;
    target.wvContent = null;
  }
}
