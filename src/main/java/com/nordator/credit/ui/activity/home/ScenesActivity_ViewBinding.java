/*
 * Binds the three rl_code tiles of ScenesActivity to rlCode1, rlCode2 and rlCode3. Each tile gets
 * a debouncing listener that forwards the tapped view to onViewClicked, which has to tell the
 * tiles apart itself. Each tile is looked up once, cast to RelativeLayout for the field and kept
 * here as a plain View, so that unbind can remove its listener. unbind throws if called a second
 * time.
 */
package com.nordator.credit.ui.activity.home;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

/**
 * Binds the three scene tiles of ScenesActivity and routes their clicks to onViewClicked.
 */
public class ScenesActivity_ViewBinding implements Unbinder {
  private ScenesActivity target;

  private View rlCode1View;

  private View rlCode2View;

  private View rlCode3View;

  public ScenesActivity_ViewBinding(ScenesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScenesActivity_ViewBinding(final ScenesActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if rl_code1 is missing; castView then fails if it is not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_code1, "field 'rlCode1' and method 'onViewClicked'");
    target.rlCode1 = Utils.castView(view, R.id.rl_code1, "field 'rlCode1'", RelativeLayout.class);
    rlCode1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_code2, "field 'rlCode2' and method 'onViewClicked'");
    target.rlCode2 = Utils.castView(view, R.id.rl_code2, "field 'rlCode2'", RelativeLayout.class);
    rlCode2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_code3, "field 'rlCode3' and method 'onViewClicked'");
    target.rlCode3 = Utils.castView(view, R.id.rl_code3, "field 'rlCode3'", RelativeLayout.class);
    rlCode3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScenesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCode1 = null;
    target.rlCode2 = null;
    target.rlCode3 = null;

    // The activity fields are cleared first; the listeners come off through the saved views, which
    // this object still holds.
    rlCode1View.setOnClickListener(null);
    rlCode1View = null;
    rlCode2View.setOnClickListener(null);
    rlCode2View = null;
    rlCode3View.setOnClickListener(null);
    rlCode3View = null;
  }
}
