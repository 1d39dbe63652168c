/*
 * ButterKnife binder for CreditScoreActivity: it finds the image view, stores it in the activity
 * field and routes its clicks to onViewClicked. unbind clears the field and detaches the listener.
 */
package com.nordator.credit.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class CreditScoreActivity_ViewBinding implements Unbinder {
  private CreditScoreActivity target;

  /**
   * Keeps the clicked view so unbind can remove the listener from that same view.
   */
  private View view7f090199;

  public CreditScoreActivity_ViewBinding(CreditScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreditScoreActivity_ViewBinding(final CreditScoreActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and it throws if the ID is missing.
    view = Utils.findRequiredView(source, R.id.iv_other_credit, "field 'ivOtherCredit' and method 'onViewClicked'");
    target.ivOtherCredit = Utils.castView(view, R.id.iv_other_credit, "field 'ivOtherCredit'", ImageView.class);
    view7f090199 = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CreditScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOtherCredit = null;

    // Removing the listener drops its captured reference to the activity.
    view7f090199.setOnClickListener(null);
    view7f090199 = null;
  }
}
