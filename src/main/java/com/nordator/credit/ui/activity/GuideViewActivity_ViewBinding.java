/*
 * ButterKnife binder that fills GuideViewActivity's four view fields and sends taps on its two
 * text buttons to its onClick(View). The constructor finds every view under the source root in one
 * pass. unbind() undoes this and may run only once per binder.
 */
package com.nordator.credit.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class GuideViewActivity_ViewBinding implements Unbinder {
  private GuideViewActivity target;

  /**
   * Kept so unbind() can later remove the click listener from this same view.
   */
  private View guidrBtnView;

  private View guidrTxtView;

  @UiThread
  public GuideViewActivity_ViewBinding(GuideViewActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideViewActivity_ViewBinding(final GuideViewActivity target, View source) {
    this.target = target;

    View view;
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    // Required lookup: a layout without this id fails here with an IllegalStateException that
    // names the field and the method.
    view = Utils.findRequiredView(source, R.id.guidr_btn, "field 'guidrBtn' and method 'onClick'");
    target.guidrBtn = Utils.castView(view, R.id.guidr_btn, "field 'guidrBtn'", TextView.class);
    guidrBtnView = view;
    // The debouncing listener drops taps that come too close together. Both buttons share onClick,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guidr_txt, "field 'guidrTxt' and method 'onClick'");
    target.guidrTxt = Utils.castView(view, R.id.guidr_txt, "field 'guidrTxt'", TextView.class);
    guidrTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GuideViewActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpage = null;
    target.guidrBtn = null;
    target.guidrTxt = null;
    target.llBtn = null;

    // The listeners are removed as well as the fields cleared, so the views stop holding a
    // reference back to the activity.
    guidrBtnView.setOnClickListener(null);
    guidrBtnView = null;
    guidrTxtView.setOnClickListener(null);
    guidrTxtView = null;
  }
}
