/*
 * Wires CommentActivity's seven view fields to their layout ids and routes taps on the three
 * header text views to the activity's onClick. Each header is looked up once, cast into its field
 * and given a DebouncingOnClickListener. That view is also kept here so unbind can detach the
 * listener. unbind nulls every field, removes the three listeners and clears the target, so
 * calling it twice throws IllegalStateException.
 */
package com.nordator.credit.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * Held only so unbind can clear the click listeners; the activity's own fields are nulled before
   * that happens.
   */
  private View staffClickView;
  private View patternClickView;
  private View leaderClickView;

  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the description string names both the field
    // and the onClick method for that error.
    view = Utils.findRequiredView(source, R.id.tv_staff, "field 'tvStaff' and method 'onClick'");
    target.tvStaff = Utils.castView(view, R.id.tv_staff, "field 'tvStaff'", TextView.class);
    staffClickView = view;
    // ButterKnife's debouncing listener ignores a second click posted before the first has been
    // handled, so a quick double tap opens CommentListActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvDataStaff = Utils.findRequiredViewAsType(source, R.id.rv_data_staff, "field 'rvDataStaff'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pattern, "field 'tvPattern' and method 'onClick'");
    target.tvPattern = Utils.castView(view, R.id.tv_pattern, "field 'tvPattern'", TextView.class);
    patternClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvDataPattern = Utils.findRequiredViewAsType(source, R.id.rv_data_pattern, "field 'rvDataPattern'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_leader, "field 'tvLeader' and method 'onClick'");
    target.tvLeader = Utils.castView(view, R.id.tv_leader, "field 'tvLeader'", TextView.class);
    leaderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvDataLeader = Utils.findRequiredViewAsType(source, R.id.rv_data_leader, "field 'rvDataLeader'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStaff = null;
    target.rvDataStaff = null;
    target.tvPattern = null;
    target.rvDataPattern = null;
    target.tvLeader = null;
    target.rvDataLeader = null;
    target.srlRefresh = null;

    // Removing the listeners drops their references to the activity, which they hold through the
    // final target parameter.
    staffClickView.setOnClickListener(null);
    staffClickView = null;
    patternClickView.setOnClickListener(null);
    patternClickView = null;
    leaderClickView.setOnClickListener(null);
    leaderClickView = null;
  }
}
