/*
 * Connects VideoActivity's annotated fields to the views in its layout and sends taps on the
 * collect icon to its onClick method. The one-argument constructor looks up views from the
 * window's decor view. unbind clears every field and the listener, and a second call throws.
 */
package com.nordator.credit.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.nordator.credit.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  /**
   * Holds the collect icon so unbind can detach its click listener after the target fields are
   * cleared.
   */
  private View view2131296636;

  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type, so a layout change fails at bind time.
    target.vdContent = Utils.findRequiredViewAsType(source, R.id.vd_content, "field 'vdContent'", JzvdStd.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onClick'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    view2131296636 = view;
    // The debouncing listener ignores taps that arrive in quick succession, which keeps a double
    // tap from sending two like requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    // A null target means unbind already ran, so it cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vdContent = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.ivHead = null;
    target.ivCollect = null;
    target.tvCount = null;

    view2131296636.setOnClickListener(null);
    view2131296636 = null;
  }
}
