/*
 * Connects CompanyDetailActivity's annotated fields to views of its layout and routes its clicks.
 * The constructor looks up each view by id in the source view and assigns it to the activity's
 * field. Clickable views get a debouncing listener that forwards to the activity's single
 * onViewClicked. Each clickable view is also remembered here so that unbind can detach its
 * listener after clearing the activity's fields. unbind may run once; a second call throws.
 */
package com.nordator.credit.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class CompanyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null here is how a second unbind is
   * detected.
   */
  private CompanyDetailActivity target;

  /**
   * Root views of each click binding are kept here as well as on the activity. btn_ok and ll_vr
   * have no activity field at all, and unbind needs every one of them to detach its listener.
   */
  private View btnOkView;
  private View tvContractView;
  private View llCommentView;
  private View llContractView;
  private View llCreditView;
  private View llVrView;
  private View llFocusView;
  private View llRoadshowView;
  private View tvAuthView;

  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
    // Binds against the window's decor view, so it must run after the activity's content view is
    // set, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyDetailActivity_ViewBinding(final CompanyDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a listener: found once, cast for the field,
    // then remembered for unbind.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent from the layout. It also fails if the view is not of the given class, so every id
    // here must exist in the activity's layout with the matching type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNameSec = Utils.findRequiredViewAsType(source, R.id.tv_name_sec, "field 'tvNameSec'", TextView.class);
    // The description names both the field and the method only for the error message thrown when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_contract, "field 'tvContract' and method 'onViewClicked'");
    target.tvContract = Utils.castView(view, R.id.tv_contract, "field 'tvContract'", TextView.class);
    tvContractView = view;
    // Every listener in this constructor forwards to the one target.onViewClicked, which must tell
    // the views apart by their id. DebouncingOnClickListener suppresses rapid repeat clicks before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFrName = Utils.findRequiredViewAsType(source, R.id.tv_fr_name, "field 'tvFrName'", TextView.class);
    target.tvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'tvProperty'", TextView.class);
    target.tvEsDate = Utils.findRequiredViewAsType(source, R.id.tv_es_date, "field 'tvEsDate'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.rvDataDire = Utils.findRequiredViewAsType(source, R.id.rv_data_dire, "field 'rvDataDire'", RecyclerView.class);
    target.rvDataPattern = Utils.findRequiredViewAsType(source, R.id.rv_data_pattern, "field 'rvDataPattern'", RecyclerView.class);
    target.rvBg = Utils.findRequiredViewAsType(source, R.id.rv_bg, "field 'rvBg'", RecyclerView.class);
    target.rvCredit = Utils.findRequiredViewAsType(source, R.id.rv_credit, "field 'rvCredit'", RecyclerView.class);
    target.rvSpecialInformation = Utils.findRequiredViewAsType(source, R.id.rv_special_information, "field 'rvSpecialInformation'", RecyclerView.class);
    target.rvAlm = Utils.findRequiredViewAsType(source, R.id.rv_alm, "field 'rvAlm'", RecyclerView.class);
    target.rvDynamics = Utils.findRequiredViewAsType(source, R.id.rv_dynamics, "field 'rvDynamics'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_contract, "field 'llContract' and method 'onViewClicked'");
    target.llContract = Utils.castView(view, R.id.ll_contract, "field 'llContract'", LinearLayout.class);
    llContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_credit, "field 'llCredit' and method 'onViewClicked'");
    target.llCredit = Utils.castView(view, R.id.ll_credit, "field 'llCredit'", LinearLayout.class);
    llCreditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_focus, "field 'llFocus' and method 'onViewClicked'");
    target.llFocus = Utils.castView(view, R.id.ll_focus, "field 'llFocus'", LinearLayout.class);
    llFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBottom, the logo, the focus icon and text, tvSign and activityMain are bound as fields
    // only and get no listener.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'ivCompanyLogo'", ImageView.class);
    target.ivFocus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_roadshow, "field 'llRoadshow' and method 'onViewClicked'");
    target.llRoadshow = Utils.castView(view, R.id.ll_roadshow, "field 'llRoadshow'", LinearLayout.class);
    llRoadshowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_auth, "field 'tvAuth' and method 'onViewClicked'");
    target.tvAuth = Utils.castView(view, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    tvAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
    // btn_ok and ll_vr are bound for clicks only: they are found without a cast and no activity
    // field receives them.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vr, "method 'onViewClicked'");
    llVrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before the work below, so a repeat
    // call throws instead of nulling the fields twice.
    CompanyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so the activity must not touch them once
    // unbind has run.
    target.tvName = null;
    target.tvNameSec = null;
    target.tvContract = null;
    target.tvFrName = null;
    target.tvProperty = null;
    target.tvEsDate = null;
    target.tvScore = null;
    target.rvDataDire = null;
    target.rvDataPattern = null;
    target.rvBg = null;
    target.rvCredit = null;
    target.rvSpecialInformation = null;
    target.rvAlm = null;
    target.rvDynamics = null;
    target.llContract = null;
    target.llComment = null;
    target.llCredit = null;
    target.llFocus = null;
    target.llBottom = null;
    target.ivCompanyLogo = null;
    target.ivFocus = null;
    target.tvFocus = null;
    target.llRoadshow = null;
    target.tvSign = null;
    target.tvAuth = null;
    target.activityMain = null;

    // Detaching the listeners stops the anonymous classes, which capture target, from keeping the
    // activity reachable from the views. Each stored view is non-null here because the constructor
    // either set it or threw.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    tvContractView.setOnClickListener(null);
    tvContractView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llContractView.setOnClickListener(null);
    llContractView = null;
    llCreditView.setOnClickListener(null);
    llCreditView = null;
    llVrView.setOnClickListener(null);
    llVrView = null;
    llFocusView.setOnClickListener(null);
    llFocusView = null;
    llRoadshowView.setOnClickListener(null);
    llRoadshowView = null;
    tvAuthView.setOnClickListener(null);
    tvAuthView = null;
  }
}
