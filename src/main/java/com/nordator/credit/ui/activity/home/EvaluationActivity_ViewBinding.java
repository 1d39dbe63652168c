/*
 * Connects EvaluationActivity to its layout. It stores the two price labels in the activity's
 * fields and gives six views a debouncing click listener that forwards the clicked view to
 * onViewClicked, so that one method has to tell the views apart itself. The six clickable views
 * are kept in this object, because unbind needs them to remove the listeners. unbind works once
 * and then throws.
 */
package com.nordator.credit.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

/**
 * Binds the two price labels of EvaluationActivity and routes its six clickable views to
 * onViewClicked.
 */
public class EvaluationActivity_ViewBinding implements Unbinder {
  private EvaluationActivity target;

  /**
   * Held only so that unbind can detach this listener; the same holds for the five view fields
   * below.
   */
  private View flMenu1View;

  private View flMenu2View;

  private View flMenu3View;

  private View tvMoreReportView;

  private View tvMoreRecordView;

  private View tvMoreCreditSpaceView;

  /**
   * Searches the whole window, so the layout holding these ids must already be in the window when
   * this runs.
   */
  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each view is saved to its own field before the
    // variable is overwritten.
    View view;
    target.tvLevelPrice = Utils.findRequiredViewAsType(source, R.id.tv_level_price, "field 'tvLevelPrice'", TextView.class);
    target.tvModifyPrice = Utils.findRequiredViewAsType(source, R.id.tv_modify_price, "field 'tvModifyPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_menu1, "method 'onViewClicked'");
    flMenu1View = view;
    // Clicks that arrive before the listener is enabled again on the main thread are dropped, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_menu2, "method 'onViewClicked'");
    flMenu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_menu3, "method 'onViewClicked'");
    flMenu3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_report, "method 'onViewClicked'");
    tvMoreReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_record, "method 'onViewClicked'");
    tvMoreRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_credit_space, "method 'onViewClicked'");
    tvMoreCreditSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLevelPrice = null;
    target.tvModifyPrice = null;

    // Listeners come off before the references are dropped, so the views no longer reach the
    // activity through the anonymous listeners.
    flMenu1View.setOnClickListener(null);
    flMenu1View = null;
    flMenu2View.setOnClickListener(null);
    flMenu2View = null;
    flMenu3View.setOnClickListener(null);
    flMenu3View = null;
    tvMoreReportView.setOnClickListener(null);
    tvMoreReportView = null;
    tvMoreRecordView.setOnClickListener(null);
    tvMoreRecordView = null;
    tvMoreCreditSpaceView.setOnClickListener(null);
    tvMoreCreditSpaceView = null;
  }
}
