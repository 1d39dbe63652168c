/*
 * Looks up the views of a detail screen inside a root view and stores them in fields of the target
 * MsgOfficeDetailActivity, then undoes that on unbind. The constructor resolves each view by ID
 * through Utils, which throws if a view is missing or has the wrong class. For five views
 * (tv_modify, tv_delete, btn_abutment, ll_collect, ll_share) it also installs a
 * DebouncingOnClickListener that forwards to target.onClick. Those views are kept in their own
 * fields so unbind can detach the listeners. unbind works once per binding: it clears the target,
 * every bound field and every listener, and a second call throws.
 */
package com.nordator.credit.ui.activity.neensupply;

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

public class MsgOfficeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it stays set until unbind, and null afterwards marks the
   * bindings as cleared.
   */
  private MsgOfficeDetailActivity target;

  /**
   * Each of these fields holds a view that received a click listener, so unbind can remove it; for
   * ll_collect and ll_share this is the only reference, because the activity has no field for
   * them.
   */
  private View view7f090440;

  private View view7f0903f8;

  private View view7f09008c;

  private View view7f0901ca;

  private View view7f0901f9;

  /**
   * Uses the activity's window decor view as the search root, so the activity's content view must
   * already be inflated, or the first required lookup throws.
   */
  public MsgOfficeDetailActivity_ViewBinding(MsgOfficeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view that contains all the listed IDs; target is final so the anonymous
   * listeners below can capture it.
   */
  public MsgOfficeDetailActivity_ViewBinding(final MsgOfficeDetailActivity target, View source) {
    this.target = target;

    // Temporary holder reused for every view that needs both a field and a listener.
    View view;
    // A required lookup throws IllegalStateException when the ID is absent or the view is not the
    // given class; the quoted text only names the field in that message.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.tvDep = Utils.findRequiredViewAsType(source, R.id.tv_dep, "field 'tvDep'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
    target.tvTypeRole = Utils.findRequiredViewAsType(source, R.id.tv_type_role, "field 'tvTypeRole'", TextView.class);
    target.tvTypeIntr = Utils.findRequiredViewAsType(source, R.id.tv_type_intr, "field 'tvTypeIntr'", TextView.class);
    target.tvDevepTime = Utils.findRequiredViewAsType(source, R.id.tv_devep_time, "field 'tvDevepTime'", TextView.class);
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tv_budget, "field 'tvBudget'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvDomain = Utils.findRequiredViewAsType(source, R.id.tv_domain, "field 'tvDomain'", TextView.class);
    target.tvCutoffTime = Utils.findRequiredViewAsType(source, R.id.tv_cutoff_time, "field 'tvCutoffTime'", TextView.class);
    target.llNeed = Utils.findRequiredViewAsType(source, R.id.ll_need, "field 'llNeed'", LinearLayout.class);
    target.tvIntr = Utils.findRequiredViewAsType(source, R.id.tv_intr, "field 'tvIntr'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.rvAbutment = Utils.findRequiredViewAsType(source, R.id.rv_abutment, "field 'rvAbutment'", RecyclerView.class);
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", LinearLayout.class);
    target.llDock = Utils.findRequiredViewAsType(source, R.id.ll_dock, "field 'llDock'", LinearLayout.class);
    target.llDockInfo = Utils.findRequiredViewAsType(source, R.id.ll_dock_info, "field 'llDockInfo'", LinearLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvDomainTitle = Utils.findRequiredViewAsType(source, R.id.tv_domain_title, "field 'tvDomainTitle'", TextView.class);
    // Lookup and cast are split here so the same View can be stored in the field, kept for unbind
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onClick'");
    target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    view7f090440 = view;
    // The debouncing listener suppresses rapid repeat clicks; all five listeners call the same
    // target.onClick, which must tell the views apart by v's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view7f0903f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llDomain = Utils.findRequiredViewAsType(source, R.id.ll_domain, "field 'llDomain'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_abutment, "field 'btnAbutment' and method 'onClick'");
    target.btnAbutment = Utils.castView(view, R.id.btn_abutment, "field 'btnAbutment'", Button.class);
    view7f09008c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.llBudget = Utils.findRequiredViewAsType(source, R.id.ll_budget, "field 'llBudget'", LinearLayout.class);
    target.tvPatent = Utils.findRequiredViewAsType(source, R.id.tv_patent, "field 'tvPatent'", TextView.class);
    // Only a click handler is bound here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onClick'");
    view7f0901ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    view7f0901f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled before any clearing, so a repeated unbind hits the
    // null check and throws instead of running twice.
    MsgOfficeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every view reference means the activity no longer holds on to its view tree after
    // unbinding.
    target.tvInfo = null;
    target.ivTitle = null;
    target.tvDep = null;
    target.tvTime = null;
    target.activityMain = null;
    target.tvTypeRole = null;
    target.tvTypeIntr = null;
    target.tvDevepTime = null;
    target.tvBudget = null;
    target.tvArea = null;
    target.tvDomain = null;
    target.tvCutoffTime = null;
    target.llNeed = null;
    target.tvIntr = null;
    target.tvStatus = null;
    target.rvImage = null;
    target.rvAbutment = null;
    target.rvBottom = null;
    target.llDock = null;
    target.llDockInfo = null;
    target.ivCollect = null;
    target.tvDomainTitle = null;
    target.tvModify = null;
    target.tvType = null;
    target.tvEndTime = null;
    target.tvDelete = null;
    target.llBottom = null;
    target.llDomain = null;
    target.tvNum = null;
    target.ivShare = null;
    target.tvShareNum = null;
    target.btnAbutment = null;
    target.bottom = null;
    target.llBudget = null;
    target.tvPatent = null;

    // Each listener captures target, so clearing it stops the views from keeping the activity
    // reachable; the fields are then dropped as well.
    view7f090440.setOnClickListener(null);
    view7f090440 = null;
    view7f0903f8.setOnClickListener(null);
    view7f0903f8 = null;
    view7f09008c.setOnClickListener(null);
    view7f09008c = null;
    view7f0901ca.setOnClickListener(null);
    view7f0901ca = null;
    view7f0901f9.setOnClickListener(null);
    view7f0901f9 = null;
  }
}
