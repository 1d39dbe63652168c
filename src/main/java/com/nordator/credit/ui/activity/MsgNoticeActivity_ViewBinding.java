/*
 * Looks up MsgNoticeActivity's list and refresh views by id, stores them in its fields, and sets
 * them back to null on unbind. Passing only the activity searches its window's decor view, and a
 * missing or wrongly typed view throws with the field name.
 */
package com.nordator.credit.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordator.credit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgNoticeActivity_ViewBinding implements Unbinder {
  private MsgNoticeActivity target;

  public MsgNoticeActivity_ViewBinding(MsgNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgNoticeActivity_ViewBinding(MsgNoticeActivity target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MsgNoticeActivity target = this.target;
    // unbind works once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.srlRefresh = null;
  }
}
