/*
 * Connects a SignFragment to its inflated view. The constructor looks up ddm_choose into
 * target.ddmChoose and sends iv_img clicks to target.onClick through a debouncing listener. unbind
 * undoes both and throws if called a second time.
 */
package com.nordator.credit.ui.fg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;
import com.nordator.credit.widget.DropDownMenu;

public class SignFragment_ViewBinding implements Unbinder {
  private SignFragment target;

  private View ivImgView;

  public SignFragment_ViewBinding(final SignFragment target, View source) {
    this.target = target;

    View view;
    target.ddmChoose = Utils.findRequiredViewAsType(source, R.id.ddm_choose, "field 'ddmChoose'", DropDownMenu.class);
    view = Utils.findRequiredView(source, R.id.iv_img, "method 'onClick'");
    ivImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SignFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ddmChoose = null;

    ivImgView.setOnClickListener(null);
    ivImgView = null;
  }
}
