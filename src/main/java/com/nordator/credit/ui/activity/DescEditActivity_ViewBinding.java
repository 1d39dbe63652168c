/*
 * ButterKnife binder for DescEditActivity: it binds the text field and wires the confirm button's
 * clicks to onClick. unbind clears the field and the listener.
 */
package com.nordator.credit.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class DescEditActivity_ViewBinding implements Unbinder {
  private DescEditActivity target;

  /**
   * Holds the confirm button only so unbind can detach its listener; the activity has no field for
   * the button.
   */
  private View view7f09009c;

  public DescEditActivity_ViewBinding(DescEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DescEditActivity_ViewBinding(final DescEditActivity target, View source) {
    this.target = target;

    View view;
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    view7f09009c = view;
    // Debounced so a quick double tap does not fire two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DescEditActivity target = this.target;
    // Throws when unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;

    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
  }
}
