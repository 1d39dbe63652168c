/*
 * Binds VerifyChooseCompanyActivity's five view fields by id and routes taps on tv_search to
 * onClick. unbind clears those fields and the listener; it may run only once.
 */
package com.nordator.credit.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class VerifyChooseCompanyActivity_ViewBinding implements Unbinder {
  private VerifyChooseCompanyActivity target;

  private View tvSearchView;

  public VerifyChooseCompanyActivity_ViewBinding(VerifyChooseCompanyActivity target) {
    // Looks the views up in the window's decor view, which holds the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyChooseCompanyActivity_ViewBinding(final VerifyChooseCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The debouncing listener drops extra taps that arrive before the first one is handled, so a
    // double tap starts only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", Toolbar.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    VerifyChooseCompanyActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.etKey = null;
    target.tvSearch = null;
    target.tbTitle = null;
    target.ivBack = null;

    // Removing the listener drops the view's reference to the activity held by the anonymous
    // listener.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
