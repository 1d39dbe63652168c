/*
 * Binds SearchActivity's et_key, tv_search and ddm_choose fields and sends clicks on tv_search and
 * iv_back to its onClick. iv_back has no field, so its view is held only here until unbind, which
 * clears the fields, removes both listeners and throws if run twice.
 */
package com.nordator.credit.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;
import com.nordator.credit.widget.DropDownMenu;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view7f09048e;

  private View view7f090177;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f09048e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ddmChoose = Utils.findRequiredViewAsType(source, R.id.ddm_choose, "field 'ddmChoose'", DropDownMenu.class);
    // iv_back is looked up only for its click handler; a layout without it makes this lookup
    // throw.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKey = null;
    target.tvSearch = null;
    target.ddmChoose = null;

    // Both clicked views are held here, so their listeners can still be removed after the target's
    // fields are cleared.
    view7f09048e.setOnClickListener(null);
    view7f09048e = null;
    view7f090177.setOnClickListener(null);
    view7f090177 = null;
  }
}
