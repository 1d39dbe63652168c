/*
 * ButterKnife binder that finds fifteen views of HotSearchDetailActivity in one pass and assigns
 * them to its fields. These are the title, source and time text, a WebView for the body, the icon,
 * count and container views for collect, share and like, the bottom bar and the root layout. No
 * click listeners are set here, so unbind() only nulls the fields and guards against a second
 * call.
 */
package com.nordator.credit.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class HotSearchDetailActivity_ViewBinding implements Unbinder {
  private HotSearchDetailActivity target;

  @UiThread
  public HotSearchDetailActivity_ViewBinding(HotSearchDetailActivity target) {
    // With no explicit root, the lookup starts at the activity window's decor view, so the layout
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotSearchDetailActivity_ViewBinding(HotSearchDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class, throws an
    // IllegalStateException that names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The field is named wvContent but is bound to the wv_data id, so a layout change must keep
    // that id.
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_data, "field 'wvContent'", WebView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The root layout is bound too, under the activity_main id.
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HotSearchDetailActivity target = this.target;
    // A second unbind() throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the view tree once the bindings are
    // released.
    target.tvTitle = null;
    target.tvSource = null;
    target.tvTime = null;
    target.wvContent = null;
    target.ivCollect = null;
    target.tvCollectNum = null;
    target.llCollect = null;
    target.ivShare = null;
    target.tvShareNum = null;
    target.llShare = null;
    target.ivLike = null;
    target.tvLikeNum = null;
    target.llLike = null;
    target.llBottom = null;
    target.activityMain = null;
  }
}
