/*
 * Wires PostSupplyActivity's view fields to the widgets of its layout and routes clicks from nine
 * of them to the activity's single onClick(View). The constructor looks up each id under a root
 * view, casts it to the field's widget type and assigns it straight onto the activity. The
 * clickable widgets are also kept in this class's private fields. unbind() undoes the work once:
 * it nulls the activity's fields and detaches the click listeners through those kept references.
 * It must therefore follow the constructor and cannot run twice.
 */
package com.nordator.credit.ui.activity.neensupply;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class PostSupplyActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind() sets it to null, and a null value is how a
   * second unbind() call is detected.
   */
  private PostSupplyActivity target;

  /**
   * Each ...View field holds a clickable widget found in the constructor. It is kept only so
   * unbind() can remove that widget's click listener after the activity's own field has been
   * nulled.
   */
  private View tvDescView;

  private View btnPaySureView;

  private View btnSureView;

  private View rvCompanyView;

  private View rvTitleView;

  private View rvFormView;

  private View rvStatusView;

  private View rvAreaView;

  private View rvDomainView;

  @UiThread
  public PostSupplyActivity_ViewBinding(PostSupplyActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostSupplyActivity_ViewBinding(final PostSupplyActivity target, View source) {
    this.target = target;

    // view is reused for each clickable widget: it is found once, cast into the activity field,
    // stored for unbind() and then given a listener, in that order.
    View view;
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFormTitle = Utils.findRequiredViewAsType(source, R.id.tv_form_title, "field 'tvFormTitle'", TextView.class);
    target.ivForm = Utils.findRequiredViewAsType(source, R.id.iv_form, "field 'ivForm'", ImageView.class);
    target.tvForm = Utils.findRequiredViewAsType(source, R.id.tv_form, "field 'tvForm'", TextView.class);
    target.tvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_status_title, "field 'tvStatusTitle'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAreaTitle = Utils.findRequiredViewAsType(source, R.id.tv_area_title, "field 'tvAreaTitle'", TextView.class);
    target.ivArea = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'ivArea'", ImageView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvDomainTitle = Utils.findRequiredViewAsType(source, R.id.tv_domain_title, "field 'tvDomainTitle'", TextView.class);
    target.ivDomain = Utils.findRequiredViewAsType(source, R.id.iv_domain, "field 'ivDomain'", ImageView.class);
    target.tvDomain = Utils.findRequiredViewAsType(source, R.id.tv_domain, "field 'tvDomain'", TextView.class);
    target.tvDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_desc_title, "field 'tvDescTitle'", TextView.class);
    target.ivDesc = Utils.findRequiredViewAsType(source, R.id.iv_desc, "field 'ivDesc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'onClick'");
    target.tvDesc = Utils.castView(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    tvDescView = view;
    // DebouncingOnClickListener suppresses a click that arrives right after another one, so a
    // quick double tap reaches onClick once. p0 is the tapped view, which lets the shared onClick
    // tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_sure, "field 'btnPaySure' and method 'onClick'");
    target.btnPaySure = Utils.castView(view, R.id.btn_pay_sure, "field 'btnPaySure'", Button.class);
    btnPaySureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llSubmit is bound without a listener, unlike the two buttons found just before it.
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    target.tvCompanyTitle = Utils.findRequiredViewAsType(source, R.id.tv_company_title, "field 'tvCompanyTitle'", TextView.class);
    target.ivCompany = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'ivCompany'", ImageView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    // The six rv rows below repeat the tvDesc pattern, and each forwards to the same onClick.
    view = Utils.findRequiredView(source, R.id.rv_company, "field 'rvCompany' and method 'onClick'");
    target.rvCompany = Utils.castView(view, R.id.rv_company, "field 'rvCompany'", RelativeLayout.class);
    rvCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_title, "field 'rvTitle' and method 'onClick'");
    target.rvTitle = Utils.castView(view, R.id.rv_title, "field 'rvTitle'", RelativeLayout.class);
    rvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_form, "field 'rvForm' and method 'onClick'");
    target.rvForm = Utils.castView(view, R.id.rv_form, "field 'rvForm'", RelativeLayout.class);
    rvFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_status, "field 'rvStatus' and method 'onClick'");
    target.rvStatus = Utils.castView(view, R.id.rv_status, "field 'rvStatus'", RelativeLayout.class);
    rvStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_area, "field 'rvArea' and method 'onClick'");
    target.rvArea = Utils.castView(view, R.id.rv_area, "field 'rvArea'", RelativeLayout.class);
    rvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_domain, "field 'rvDomain' and method 'onClick'");
    target.rvDomain = Utils.castView(view, R.id.rv_domain, "field 'rvDomain'", RelativeLayout.class);
    rvDomainView = view;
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
    // Copies to a local so this.target can be cleared before the fields are reset; a null here
    // means unbind() already ran and triggers the exception.
    PostSupplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field makes the activity drop its references to the views; any later use
    // of these fields in the activity sees null.
    target.tvNameTitle = null;
    target.ivName = null;
    target.tvName = null;
    target.tvFormTitle = null;
    target.ivForm = null;
    target.tvForm = null;
    target.tvStatusTitle = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvAreaTitle = null;
    target.ivArea = null;
    target.tvArea = null;
    target.tvDomainTitle = null;
    target.ivDomain = null;
    target.tvDomain = null;
    target.tvDescTitle = null;
    target.ivDesc = null;
    target.tvDesc = null;
    target.btnPaySure = null;
    target.btnSure = null;
    target.llSubmit = null;
    target.tvCompanyTitle = null;
    target.ivCompany = null;
    target.tvCompany = null;
    target.rvCompany = null;
    target.rvTitle = null;
    target.rvForm = null;
    target.rvStatus = null;
    target.rvArea = null;
    target.rvDomain = null;

    // Listeners are cleared through the kept references because the activity fields above are
    // already null. Each anonymous listener captures the activity, so detaching them ends that
    // link from the views.
    tvDescView.setOnClickListener(null);
    tvDescView = null;
    btnPaySureView.setOnClickListener(null);
    btnPaySureView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    rvCompanyView.setOnClickListener(null);
    rvCompanyView = null;
    rvTitleView.setOnClickListener(null);
    rvTitleView = null;
    rvFormView.setOnClickListener(null);
    rvFormView = null;
    rvStatusView.setOnClickListener(null);
    rvStatusView = null;
    rvAreaView.setOnClickListener(null);
    rvAreaView = null;
    rvDomainView.setOnClickListener(null);
    rvDomainView = null;
  }
}
