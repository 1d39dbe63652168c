/*
 * Sets the fragment's ddmChoose from the ddm_choose view of the given root, failing if it is
 * missing or not a DropDownMenu. unbind nulls it and throws on a second call.
 */
package com.nordator.credit.ui.fg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordator.credit.R;
import com.nordator.credit.widget.DropDownMenu;

public class WarnFragment_ViewBinding implements Unbinder {
  private WarnFragment target;

  public WarnFragment_ViewBinding(WarnFragment target, View source) {
    this.target = target;

    target.ddmChoose = Utils.findRequiredViewAsType(source, R.id.ddm_choose, "field 'ddmChoose'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    WarnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ddmChoose = null;
  }
}
