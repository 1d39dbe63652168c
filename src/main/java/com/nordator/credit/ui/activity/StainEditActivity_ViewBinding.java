/*
 * Wires StainEditActivity's EditText field and routes clicks on btn_sure to the activity's
 * onClick. A DebouncingOnClickListener ignores repeated clicks that arrive in quick succession.
 * The one-argument constructor searches the window's decor view. unbind clears the field and
 * removes the click listener, and a second unbind throws IllegalStateException.
 */
package com.nordator.credit.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class StainEditActivity_ViewBinding implements Unbinder {
  private StainEditActivity target;

  /**
   * Keeps the button that carries the listener so unbind can remove it. Otherwise the view would
   * keep holding target through the listener.
   */
  private View view7f09009c;

  public StainEditActivity_ViewBinding(StainEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StainEditActivity_ViewBinding(final StainEditActivity target, View source) {
    this.target = target;

    View view;
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", EditText.class);
    // "method 'onClick'" labels the error thrown when btn_sure is missing, naming the handler that
    // needed it.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    view7f09009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    StainEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;

    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
  }
}
