/*
 * Binds the form views of PostNeedActivity from a root view into the activity's fields and wires
 * nine of them to target.onClick. The constructor runs in one pass: each required lookup throws if
 * its ID is missing or the view has another class, and click views get a
 * DebouncingOnClickListener. The rows rv_title, rv_area, rv_domain, rv_date, rv_desc, rv_dead_line
 * and rv_company, plus the buttons btn_pay_sure and btn_sure, all feed the single onClick, so the
 * activity must branch on the clicked view's ID. Every click view is also stored in a private
 * field so unbind can remove its listener. unbind clears the target, all fields and all listeners,
 * and throws if called again.
 */
package com.nordator.credit.ui.activity.neensupply;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class PostNeedActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; null after unbind, which is how a second unbind is detected.
   */
  private PostNeedActivity target;

  /**
   * These nine fields are kept only for unbind, each holding a view that got a click listener.
   */
  private View view7f090317;

  private View view7f0902e9;

  private View view7f0902ff;

  private View view7f090097;

  private View view7f09009c;

  private View view7f0902fc;

  private View view7f0902fe;

  private View view7f0902fd;

  private View view7f0902ee;

  /**
   * Searches from the window's decor view, so setContentView must have run first or the lookups
   * throw.
   */
  public PostNeedActivity_ViewBinding(PostNeedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener captures it to forward clicks.
   */
  public PostNeedActivity_ViewBinding(final PostNeedActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener.
    View view;
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The view is found once, cast into the field, remembered for unbind and then given its
    // listener, in that order.
    view = Utils.findRequiredView(source, R.id.rv_title, "field 'rvTitle' and method 'onClick'");
    target.rvTitle = Utils.castView(view, R.id.rv_title, "field 'rvTitle'", RelativeLayout.class);
    view7f090317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFormTitle = Utils.findRequiredViewAsType(source, R.id.tv_form_title, "field 'tvFormTitle'", TextView.class);
    // Both time inputs must be EditText in the layout; a mismatch makes the lookup throw rather
    // than returning null.
    target.etFromTime = Utils.findRequiredViewAsType(source, R.id.et_from_time, "field 'etFromTime'", EditText.class);
    target.etToTime = Utils.findRequiredViewAsType(source, R.id.et_to_time, "field 'etToTime'", EditText.class);
    target.rvForm = Utils.findRequiredViewAsType(source, R.id.rv_form, "field 'rvForm'", RelativeLayout.class);
    target.tvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_status_title, "field 'tvStatusTitle'", TextView.class);
    // tv_money is cast to EditText despite its tv prefix, so the layout must declare an editable
    // view under that ID.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", EditText.class);
    target.tvAreaTitle = Utils.findRequiredViewAsType(source, R.id.tv_area_title, "field 'tvAreaTitle'", TextView.class);
    target.ivArea = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'ivArea'", ImageView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_area, "field 'rvArea' and method 'onClick'");
    target.rvArea = Utils.castView(view, R.id.rv_area, "field 'rvArea'", RelativeLayout.class);
    view7f0902e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDomainTitle = Utils.findRequiredViewAsType(source, R.id.tv_domain_title, "field 'tvDomainTitle'", TextView.class);
    target.ivDomain = Utils.findRequiredViewAsType(source, R.id.iv_domain, "field 'ivDomain'", ImageView.class);
    target.tvDomain = Utils.findRequiredViewAsType(source, R.id.tv_domain, "field 'tvDomain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_domain, "field 'rvDomain' and method 'onClick'");
    target.rvDomain = Utils.castView(view, R.id.rv_domain, "field 'rvDomain'", RelativeLayout.class);
    view7f0902ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivDate = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'ivDate'", ImageView.class);
    target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.tv_due_date, "field 'tvDueDate'", TextView.class);
    target.tvDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_desc_title, "field 'tvDescTitle'", TextView.class);
    target.ivDesc = Utils.findRequiredViewAsType(source, R.id.iv_desc, "field 'ivDesc'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    // Bound to the Switch class, so the layout view under sw_open must be a Switch or a subclass.
    target.swOpen = Utils.findRequiredViewAsType(source, R.id.sw_open, "field 'swOpen'", Switch.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_sure, "field 'btnPaySure' and method 'onClick'");
    target.btnPaySure = Utils.castView(view, R.id.btn_pay_sure, "field 'btnPaySure'", Button.class);
    view7f090097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both buttons share the same onClick as the rows; with debouncing, a quick double tap on
    // either normally reaches the activity once.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    view7f09009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The date, description, deadline and company rows follow the same pattern: stored field,
    // remembered view and forwarding listener.
    view = Utils.findRequiredView(source, R.id.rv_date, "field 'rvDate' and method 'onClick'");
    target.rvDate = Utils.castView(view, R.id.rv_date, "field 'rvDate'", RelativeLayout.class);
    view7f0902fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_desc, "field 'rvDesc' and method 'onClick'");
    target.rvDesc = Utils.castView(view, R.id.rv_desc, "field 'rvDesc'", RelativeLayout.class);
    view7f0902fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivDeadLine = Utils.findRequiredViewAsType(source, R.id.iv_dead_line, "field 'ivDeadLine'", ImageView.class);
    target.tvDeadLine = Utils.findRequiredViewAsType(source, R.id.tv_dead_line, "field 'tvDeadLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_dead_line, "field 'rvDeadLine' and method 'onClick'");
    target.rvDeadLine = Utils.castView(view, R.id.rv_dead_line, "field 'rvDeadLine'", RelativeLayout.class);
    view7f0902fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCompanyTitle = Utils.findRequiredViewAsType(source, R.id.tv_company_title, "field 'tvCompanyTitle'", TextView.class);
    target.ivCompany = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'ivCompany'", ImageView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_company, "field 'rvCompany' and method 'onClick'");
    target.rvCompany = Utils.castView(view, R.id.rv_company, "field 'rvCompany'", RelativeLayout.class);
    view7f0902ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last lookup, with no listener; if this ID is missing the constructor throws after earlier
    // fields and listeners have already been set.
    target.tvDeadLineDesc = Utils.findRequiredViewAsType(source, R.id.tv_dead_line_desc, "field 'tvDeadLineDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is nulled before the fields are cleared, so a repeated call fails the null check
    // at once.
    PostNeedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the activity outlive its views without keeping them in
    // memory.
    target.llSubmit = null;
    target.tvNameTitle = null;
    target.ivName = null;
    target.tvName = null;
    target.rvTitle = null;
    target.tvFormTitle = null;
    target.etFromTime = null;
    target.etToTime = null;
    target.rvForm = null;
    target.tvStatusTitle = null;
    target.tvMoney = null;
    target.tvAreaTitle = null;
    target.ivArea = null;
    target.tvArea = null;
    target.rvArea = null;
    target.tvDomainTitle = null;
    target.ivDomain = null;
    target.tvDomain = null;
    target.rvDomain = null;
    target.tvDate = null;
    target.ivDate = null;
    target.tvDueDate = null;
    target.tvDescTitle = null;
    target.ivDesc = null;
    target.tvDesc = null;
    target.tvOpen = null;
    target.swOpen = null;
    target.btnPaySure = null;
    target.btnSure = null;
    target.rvDate = null;
    target.rvDesc = null;
    target.ivDeadLine = null;
    target.tvDeadLine = null;
    target.rvDeadLine = null;
    target.tvCompanyTitle = null;
    target.ivCompany = null;
    target.tvCompany = null;
    target.rvCompany = null;
    target.tvDeadLineDesc = null;

    // Each listener captures the activity, so removing it keeps the views from holding the
    // activity; the remembered views are released next.
    view7f090317.setOnClickListener(null);
    view7f090317 = null;
    view7f0902e9.setOnClickListener(null);
    view7f0902e9 = null;
    view7f0902ff.setOnClickListener(null);
    view7f0902ff = null;
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
    view7f0902fc.setOnClickListener(null);
    view7f0902fc = null;
    view7f0902fe.setOnClickListener(null);
    view7f0902fe = null;
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
    view7f0902ee.setOnClickListener(null);
    view7f0902ee = null;
  }
}
