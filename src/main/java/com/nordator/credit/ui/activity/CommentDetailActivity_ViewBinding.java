/*
 * Connects CommentDetailActivity's bound view fields and its onClick handler to views in the
 * layout, and undoes this on unbind. The one-argument constructor searches the activity window's
 * decor view. The two-argument constructor looks up each id as a required view of the declared
 * type, then gives ll_thumbs_up a DebouncingOnClickListener that calls target.onClick. unbind
 * nulls the fields, removes that listener and forgets the target.
 */
package com.nordator.credit.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class CommentDetailActivity_ViewBinding implements Unbinder {
  private CommentDetailActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the thumbs-up container.
   */
  private View llThumbsUp;

  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error ButterKnife raises when the id is missing or
    // the view has another type.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivThumbsUp = Utils.findRequiredViewAsType(source, R.id.iv_thumbs_up, "field 'ivThumbsUp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_thumbs_up, "method 'onClick'");
    llThumbsUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CommentDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
    target.tvRole = null;
    target.tvContent = null;
    target.llInfo = null;
    target.tvNum = null;
    target.tvTime = null;
    target.ivThumbsUp = null;

    // The listener is removed before the reference is dropped, so the detached view no longer
    // calls into the activity.
    llThumbsUp.setOnClickListener(null);
    llThumbsUp = null;
  }
}
