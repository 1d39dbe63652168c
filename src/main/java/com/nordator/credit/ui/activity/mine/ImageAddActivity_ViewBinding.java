/*
 * Binds the views of ImageAddActivity's layout into its fields and sends taps on the sure and
 * delete buttons to its onClick(View), which tells them apart by id. Both buttons are stored so
 * that unbind can remove their listeners. unbind clears fields and listeners once and throws if it
 * is called again.
 */
package com.nordator.credit.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class ImageAddActivity_ViewBinding implements Unbinder {
  private ImageAddActivity target;

  /**
   * Kept so that unbind can detach the sure button's listener.
   */
  private View btnSureView;

  /**
   * Kept so that unbind can detach the delete button's listener.
   */
  private View btnDeleteView;

  public ImageAddActivity_ViewBinding(ImageAddActivity target) {
    // Uses the activity window's decor view as the search root, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public ImageAddActivity_ViewBinding(final ImageAddActivity target, View source) {
    this.target = target;

    View view;
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // Passes the tapped view on so that onClick can switch on its id. Rapid repeated taps are
    // debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Bound as a plain View, so no cast or type check is applied.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    ImageAddActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.btnSure = null;
    target.btnDelete = null;
    target.llBottom = null;
    target.view = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
