/*
 * Connects VrActivity's annotated fields, including the WebView under the vd_content id, to the
 * views in its layout. It sends taps on both the collect icon and the back icon to the single
 * onClick(View) method. The tapped view is passed along, which lets onClick switch on its id.
 * unbind clears every field and detaches both listeners, and a second call throws.
 */
package com.nordator.credit.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class VrActivity_ViewBinding implements Unbinder {
  private VrActivity target;

  /**
   * Holds the collect icon so unbind can remove its click listener.
   */
  private View view2131296636;

  /**
   * Holds the back icon so unbind can remove its click listener.
   */
  private View view2131296631;

  public VrActivity_ViewBinding(VrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VrActivity_ViewBinding(final VrActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if vd_content is missing from the layout or is not a WebView.
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.vd_content, "field 'wvContent'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onClick'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    view2131296636 = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a fast double tap
    // sends only one support request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view is what lets onClick tell the collect icon from the back icon by
        // id.
        target.onClick(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VrActivity target = this.target;
    // A null target means unbind already ran, so it cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvContent = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.ivHead = null;
    target.ivCollect = null;
    target.tvCount = null;
    target.ivBack = null;

    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
  }
}
