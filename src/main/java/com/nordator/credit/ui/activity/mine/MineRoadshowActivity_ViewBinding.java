/*
 * Butter Knife binding for MineRoadshowActivity: it finds fourteen views in the source tree and
 * assigns them to the activity's fields. Three layouts, ll_video, ll_vr and ll_clazz, forward
 * clicks to the activity's single onClick(View), and each passes the tapped view so the handler
 * can tell them apart. unbind nulls every field, removes the three listeners, and throws if it is
 * called twice.
 */
package com.nordator.credit.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class MineRoadshowActivity_ViewBinding implements Unbinder {
  private MineRoadshowActivity target;

  /**
   * These three fields keep the clickable layouts so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View view7f09020e;
  private View view7f090210;
  private View view7f0901c9;

  public MineRoadshowActivity_ViewBinding(MineRoadshowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineRoadshowActivity_ViewBinding(final MineRoadshowActivity target, View source) {
    this.target = target;

    View view;
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    // Bound with findRequiredView and no type cast, so the field takes the view as a plain View.
    target.viewVideo = Utils.findRequiredView(source, R.id.view_video, "field 'viewVideo'");
    // Throws if ll_video is missing; the message names both the field and the click method that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onClick'");
    // castView checks that the found view is a LinearLayout before it is assigned.
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    view7f09020e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view itself, which is how one onClick serves all three layouts.
        target.onClick(p0);
      }
    });
    target.tvVr = Utils.findRequiredViewAsType(source, R.id.tv_vr, "field 'tvVr'", TextView.class);
    target.viewVr = Utils.findRequiredView(source, R.id.view_vr, "field 'viewVr'");
    view = Utils.findRequiredView(source, R.id.ll_vr, "field 'llVr' and method 'onClick'");
    target.llVr = Utils.castView(view, R.id.ll_vr, "field 'llVr'", LinearLayout.class);
    view7f090210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvVr = Utils.findRequiredViewAsType(source, R.id.rv_vr, "field 'rvVr'", RecyclerView.class);
    target.llRoadshow = Utils.findRequiredViewAsType(source, R.id.ll_roadshow, "field 'llRoadshow'", LinearLayout.class);
    target.tvClazz = Utils.findRequiredViewAsType(source, R.id.tv_clazz, "field 'tvClazz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_clazz, "field 'llClazz' and method 'onClick'");
    target.llClazz = Utils.castView(view, R.id.ll_clazz, "field 'llClazz'", LinearLayout.class);
    view7f0901c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineRoadshowActivity target = this.target;
    // target is nulled on the first call, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.ivLogo = null;
    target.tvName = null;
    target.ivAdd = null;
    target.tvVideo = null;
    target.viewVideo = null;
    target.llVideo = null;
    target.tvVr = null;
    target.viewVr = null;
    target.llVr = null;
    target.rvVr = null;
    target.llRoadshow = null;
    target.tvClazz = null;
    target.llClazz = null;

    // Listeners are removed through the kept views because the activity's own references were
    // nulled just above.
    view7f09020e.setOnClickListener(null);
    view7f09020e = null;
    view7f090210.setOnClickListener(null);
    view7f090210 = null;
    view7f0901c9.setOnClickListener(null);
    view7f0901c9 = null;
  }
}
