/*
 * Binds the views of VerifyPersonImgActivity and wires three clicks. tv_ok goes to the no-argument
 * onClick(), while iv_front and iv_back both go to onClick(View), which tells them apart by view
 * id. Each clickable view is held in its own field so that unbind can remove its listener after
 * clearing the activity's fields.
 */
package com.nordator.credit.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class VerifyPersonImgActivity_ViewBinding implements Unbinder {
  private VerifyPersonImgActivity target;

  /**
   * Clickable views kept so that unbind can detach their listeners: view7f09044e is tv_ok,
   * view7f090189 is iv_front and view7f090177 is iv_back.
   */
  private View view7f09044e;

  private View view7f090189;

  private View view7f090177;

  public VerifyPersonImgActivity_ViewBinding(VerifyPersonImgActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyPersonImgActivity_ViewBinding(final VerifyPersonImgActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view7f09044e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The clicked view p0 is forwarded so that onClick(View) can switch on its id; iv_back below
    // does the same.
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'onClick'");
    target.ivFront = Utils.castView(view, R.id.iv_front, "field 'ivFront'", ImageView.class);
    view7f090189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSubmit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VerifyPersonImgActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOk = null;
    target.llBottom = null;
    target.ivFront = null;
    target.ivBack = null;
    target.rlSubmit = null;

    // Listeners are removed from all three held views, then the references are dropped.
    view7f09044e.setOnClickListener(null);
    view7f09044e = null;
    view7f090189.setOnClickListener(null);
    view7f090189 = null;
    view7f090177.setOnClickListener(null);
    view7f090177 = null;
  }
}
