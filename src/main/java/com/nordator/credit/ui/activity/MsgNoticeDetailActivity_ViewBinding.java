/*
 * Assigns MsgNoticeDetailActivity's title, content and time TextViews from the layout by id and
 * resets all three to null on unbind. The single-argument constructor uses the activity's decor
 * view as the root, and a view that is absent or not a TextView makes the lookup throw with the
 * field name.
 */
package com.nordator.credit.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class MsgNoticeDetailActivity_ViewBinding implements Unbinder {
  private MsgNoticeDetailActivity target;

  public MsgNoticeDetailActivity_ViewBinding(MsgNoticeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgNoticeDetailActivity_ViewBinding(MsgNoticeDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgNoticeDetailActivity target = this.target;
    // Once cleared, target is null, so any further unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}
