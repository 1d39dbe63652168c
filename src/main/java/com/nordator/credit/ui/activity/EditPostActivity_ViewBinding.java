/*
 * ButterKnife binder for EditPostActivity: it binds the name field and routes the confirm button's
 * clicks to onClick. unbind clears the field and the listener.
 */
package com.nordator.credit.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class EditPostActivity_ViewBinding implements Unbinder {
  private EditPostActivity target;

  /**
   * Holds the confirm button only so unbind can detach its listener; the activity has no field for
   * the button.
   */
  private View view7f09009c;

  public EditPostActivity_ViewBinding(EditPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditPostActivity_ViewBinding(final EditPostActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    view7f09009c = view;
    // Debounced so a quick double tap does not post the event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditPostActivity target = this.target;
    // Throws when unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;

    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
  }
}
