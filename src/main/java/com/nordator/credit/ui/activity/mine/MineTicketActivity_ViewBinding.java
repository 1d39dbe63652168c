/*
 * Wires MineTicketActivity to its layout. It looks up the add, delete, modify and send buttons,
 * the six info text views and the two panels, and assigns them to the activity's fields. Each
 * button's click goes to the activity's single onClick(View), which switches on the view id. The
 * button views are also kept here so unbind can detach their listeners, and unbind then clears
 * every bound field.
 */
package com.nordator.credit.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class MineTicketActivity_ViewBinding implements Unbinder {
  private MineTicketActivity target;

  /**
   * Kept only so unbind can remove this button's listener.
   */
  private View tvAddView;

  private View tvDeleteView;

  private View tvModifyView;

  private View tvSendEmailView;

  public MineTicketActivity_ViewBinding(MineTicketActivity target) {
    // Uses the window's decor view as the search root, which covers the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  public MineTicketActivity_ViewBinding(final MineTicketActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id. The same view is then cast to the field's type and also
    // used for the click binding.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap does
    // not start two screens or send two delete requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onClick'");
    target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    tvModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.etTax = Utils.findRequiredViewAsType(source, R.id.et_tax, "field 'etTax'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", TextView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    // The send button has no field in the activity and only its click is bound, so this saved
    // reference is the only handle on it.
    view = Utils.findRequiredView(source, R.id.tv_send_email, "method 'onClick'");
    tvSendEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineTicketActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdd = null;
    target.tvDelete = null;
    target.tvModify = null;
    target.llBottom = null;
    target.etName = null;
    target.etTax = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etBankName = null;
    target.etAccount = null;
    target.rlInfo = null;
    target.llAdd = null;

    // Listeners are removed so the views no longer reach the activity through them.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvModifyView.setOnClickListener(null);
    tvModifyView = null;
    tvSendEmailView.setOnClickListener(null);
    tvSendEmailView = null;
  }
}
