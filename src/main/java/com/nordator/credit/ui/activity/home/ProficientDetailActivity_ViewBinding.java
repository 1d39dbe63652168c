/*
 * Connects ProficientDetailActivity's view fields to its layout and sends clicks on the OK and
 * "more" views to its onClick. The constructor looks up every view by id and fails at once if one
 * is missing or has the wrong type. It keeps the two clickable views so unbind can detach their
 * listeners. unbind clears the fields and the listeners and may run only once.
 */
package com.nordator.credit.ui.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class ProficientDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second call to unbind finds it null and throws.
   */
  private ProficientDetailActivity target;

  private View btnOkView;

  private View tvMoreView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  public ProficientDetailActivity_ViewBinding(ProficientDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProficientDetailActivity_ViewBinding(final ProficientDetailActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    View view;
    // Looking up the view and casting it as separate steps lets the same view be stored in the
    // field and also given a click listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not start the
    // next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProficientDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivImg = null;
    target.rvData = null;
    target.btnOk = null;
    target.llBottom = null;
    target.tvDesc = null;
    target.tvMore = null;
    target.activityMain = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // listener classes.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
