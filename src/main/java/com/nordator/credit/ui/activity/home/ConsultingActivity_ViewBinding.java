/*
 * Finds every view field of a ConsultingActivity by id in a source view. For the submit button and
 * the two add rows it also installs click listeners that forward to the activity's onClick. unbind
 * nulls all the fields, detaches those three listeners and may be called only once.
 */
package com.nordator.credit.ui.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class ConsultingActivity_ViewBinding implements Unbinder {
  private ConsultingActivity target;

  /**
   * Kept so unbind can remove the listener it set on each clickable view.
   */
  private View btnOkView;

  private View llAddView;

  private View llAddBookView;

  public ConsultingActivity_ViewBinding(ConsultingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsultingActivity_ViewBinding(final ConsultingActivity target, View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // Clickable views are fetched as plain Views first, so the same object can be cast into the
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // The debouncing listener suppresses rapid repeat clicks. The clicked view is passed on so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.tvAddName = Utils.findRequiredViewAsType(source, R.id.tv_add_name, "field 'tvAddName'", TextView.class);
    // The report row follows the same pattern; onClick turns its clicks into addImg(10001).
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onClick'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    // The authorization row follows the same pattern; onClick maps it to request code 10002.
    view = Utils.findRequiredView(source, R.id.ll_add_book, "field 'llAddBook' and method 'onClick'");
    target.llAddBook = Utils.castView(view, R.id.ll_add_book, "field 'llAddBook'", LinearLayout.class);
    llAddBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llUpload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'llUpload'", LinearLayout.class);
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tv_title_desc, "field 'tvTitleDesc'", TextView.class);
    target.tvReportDesc = Utils.findRequiredViewAsType(source, R.id.tv_report_desc, "field 'tvReportDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsultingActivity target = this.target;
    // A second unbind, or one after the target was cleared, fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvDesc = null;
    target.btnOk = null;
    target.llBottom = null;
    target.etMessage = null;
    target.etPhone = null;
    target.llPhone = null;
    target.tvAddName = null;
    target.llAdd = null;
    target.tvBookName = null;
    target.llAddBook = null;
    target.llUpload = null;
    target.tvTitleDesc = null;
    target.tvReportDesc = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
    llAddBookView.setOnClickListener(null);
    llAddBookView = null;
  }
}
