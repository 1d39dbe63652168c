/*
 * Binds SignDockingActivity's view fields to its layout widgets and forwards taps on the submit
 * button and the company row to the activity's onClick(View). All lookups happen once, in the
 * constructor. The two clickable views are also kept here so unbind() can remove their listeners
 * after nulling the activity's fields, and unbind() may run only once.
 */
package com.nordator.credit.ui.activity.neensupply;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class SignDockingActivity_ViewBinding implements Unbinder {
  private SignDockingActivity target;

  private View btnSubmitView;

  private View rvCompanyView;

  @UiThread
  public SignDockingActivity_ViewBinding(SignDockingActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignDockingActivity_ViewBinding(final SignDockingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a widget of another class, makes this required lookup throw with the field
    // named in the message.
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // Debounced, so a rapid second tap on submit does not reach onClick. p0 is the tapped view,
    // which onClick switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvCompanyTitle = Utils.findRequiredViewAsType(source, R.id.tv_company_title, "field 'tvCompanyTitle'", TextView.class);
    target.ivCompany = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'ivCompany'", ImageView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_company, "field 'rvCompany' and method 'onClick'");
    target.rvCompany = Utils.castView(view, R.id.rv_company, "field 'rvCompany'", RelativeLayout.class);
    rvCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDockingActivity target = this.target;
    // A second unbind() finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImg = null;
    target.btnSubmit = null;
    target.etContent = null;
    target.etPrice = null;
    target.tvCompanyTitle = null;
    target.ivCompany = null;
    target.tvCompany = null;
    target.rvCompany = null;

    // Listeners are removed through the kept references, since the activity's fields were nulled
    // just above.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    rvCompanyView.setOnClickListener(null);
    rvCompanyView = null;
  }
}
