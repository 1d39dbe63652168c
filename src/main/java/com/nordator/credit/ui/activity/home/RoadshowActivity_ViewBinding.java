/*
 * Connects RoadshowActivity's view fields to its layout: each view is found by id, type-checked,
 * and assigned to the matching field, failing at once if one is absent. tv_search, ll_video,
 * ll_vr, ll_mine and ll_clazz get click listeners that all forward to the activity's single
 * onClick, which must tell them apart by view id. References to these five clickable views are
 * kept so unbind can remove their listeners after it nulls every field. unbind may run only once.
 */
package com.nordator.credit.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class RoadshowActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private RoadshowActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the other four view fields below serve
   * the same purpose for their views.
   */
  private View tvSearchView;

  private View llVideoView;

  private View llVrView;

  private View llMineView;

  private View llClazzView;

  public RoadshowActivity_ViewBinding(RoadshowActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RoadshowActivity_ViewBinding(final RoadshowActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the given class, naming the field in the
    // message.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", EditText.class);
    View view;
    // The view is looked up once, then cast into the field and given a listener, so the field and
    // the listener share one view.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The debouncing listener suppresses rapid repeat taps before passing the tapped view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", Toolbar.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rvVr = Utils.findRequiredViewAsType(source, R.id.rv_vr, "field 'rvVr'", RecyclerView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    // Bound as a plain View with no type check; viewVr and viewMine are handled the same way.
    target.viewVideo = Utils.findRequiredView(source, R.id.view_video, "field 'viewVideo'");
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onClick'");
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    llVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVr = Utils.findRequiredViewAsType(source, R.id.tv_vr, "field 'tvVr'", TextView.class);
    target.viewVr = Utils.findRequiredView(source, R.id.view_vr, "field 'viewVr'");
    view = Utils.findRequiredView(source, R.id.ll_vr, "field 'llVr' and method 'onClick'");
    target.llVr = Utils.castView(view, R.id.ll_vr, "field 'llVr'", LinearLayout.class);
    llVrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    target.viewMine = Utils.findRequiredView(source, R.id.view_mine, "field 'viewMine'");
    view = Utils.findRequiredView(source, R.id.ll_mine, "field 'llMine' and method 'onClick'");
    target.llMine = Utils.castView(view, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    llMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rv_mine and rv_vr are stored as fields only and get no listener here.
    target.rvMine = Utils.findRequiredViewAsType(source, R.id.rv_mine, "field 'rvMine'", RecyclerView.class);
    target.tvClazz = Utils.findRequiredViewAsType(source, R.id.tv_clazz, "field 'tvClazz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_clazz, "field 'llClazz' and method 'onClick'");
    target.llClazz = Utils.castView(view, R.id.ll_clazz, "field 'llClazz'", LinearLayout.class);
    llClazzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoadshowActivity target = this.target;
    // Rejects a second unbind, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.etKey = null;
    target.tvSearch = null;
    target.tbTitle = null;
    target.ivBack = null;
    target.rvVr = null;
    target.tvVideo = null;
    target.viewVideo = null;
    target.llVideo = null;
    target.tvVr = null;
    target.viewVr = null;
    target.llVr = null;
    target.tvMine = null;
    target.viewMine = null;
    target.llMine = null;
    target.rvMine = null;
    target.tvClazz = null;
    target.llClazz = null;

    // The saved view references are still valid here, because only the target's fields were
    // cleared above.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
    llVrView.setOnClickListener(null);
    llVrView = null;
    llMineView.setOnClickListener(null);
    llMineView = null;
    llClazzView.setOnClickListener(null);
    llClazzView = null;
  }
}
