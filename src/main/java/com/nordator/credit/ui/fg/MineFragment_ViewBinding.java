/*
 * Connects MineFragment to its inflated layout. The single constructor takes the fragment's root
 * view, looks up 22 views by id and assigns them to the fragment's fields. It gives 17 of them,
 * plus ll_change, which has no field, a click listener that forwards to onViewClicked. unbind
 * undoes all of this in one pass and throws if called twice.
 */
package com.nordator.credit.ui.fg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each of the 18 clickable views is kept here, including those the fragment also holds, so
   * unbind can remove its listener after the fragment's fields are nulled.
   */
  private View ivIconView;
  private View ivSettingsView;
  private View llChangeView;
  private View tvGoVipView;
  private View tvCreStatusView;
  private View tvLogoutView;
  private View llCompanyView;
  private View llOrderView;
  private View llVerifyView;
  private View llRoadshowView;
  private View llCollectView;
  private View llSupplyView;
  private View llReportView;
  private View llContractView;
  private View llTicketView;
  private View llCompanyCardView;
  /**
   * llOrderAllView and llOrderView come from the separate ids ll_order_all and ll_order, and each
   * has its own listener.
   */
  private View llOrderAllView;
  private View ivChangeVipView;

  /**
   * A fragment has no window, so unlike the activity bindings there is no one-argument form; the
   * caller passes the root view that the lookups start from.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is missing from
    // the layout, and castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    ivIconView = view;
    // This pattern repeats for every clickable item: find the view, cast it into the field, keep
    // it, then set the listener. A view with no field skips the cast.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view p0. Since all 18 share onViewClicked, the view
        // is the only thing that tells the sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_settings, "field 'ivSettings' and method 'onViewClicked'");
    target.ivSettings = Utils.castView(view, R.id.iv_settings, "field 'ivSettings'", ImageView.class);
    ivSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvVip, tvTime and ivVip are display-only: each gets a field but no listener and no kept
    // view.
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_vip, "field 'tvGoVip' and method 'onViewClicked'");
    target.tvGoVip = Utils.castView(view, R.id.tv_go_vip, "field 'tvGoVip'", TextView.class);
    tvGoVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvName and tvDep are display-only as well.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDep = Utils.findRequiredViewAsType(source, R.id.tv_dep, "field 'tvDep'", TextView.class);
    // ivChangeVip is bound here but cleared last in unbind. The different order has no effect,
    // since each view is handled exactly once.
    view = Utils.findRequiredView(source, R.id.iv_change_vip, "field 'ivChangeVip' and method 'onViewClicked'");
    target.ivChangeVip = Utils.castView(view, R.id.iv_change_vip, "field 'ivChangeVip'", ImageView.class);
    ivChangeVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_cre_status and tv_logout are TextViews that also act as click targets, so castView checks
    // for TextView here rather than ImageView.
    view = Utils.findRequiredView(source, R.id.tv_cre_status, "field 'tvCreStatus' and method 'onViewClicked'");
    target.tvCreStatus = Utils.castView(view, R.id.tv_cre_status, "field 'tvCreStatus'", TextView.class);
    tvCreStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the items are LinearLayout rows. castView checks each one against LinearLayout,
    // so changing a row's type in the layout means changing the field type too.
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onViewClicked'");
    target.llCompany = Utils.castView(view, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    llCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_verify, "field 'llVerify' and method 'onViewClicked'");
    target.llVerify = Utils.castView(view, R.id.ll_verify, "field 'llVerify'", LinearLayout.class);
    llVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id is ll_roadshow, but the fragment field is llLandshow and the kept view is
    // llRoadshowView, so search by the id rather than the field name.
    view = Utils.findRequiredView(source, R.id.ll_roadshow, "field 'llLandshow' and method 'onViewClicked'");
    target.llLandshow = Utils.castView(view, R.id.ll_roadshow, "field 'llLandshow'", LinearLayout.class);
    llRoadshowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Likewise, ll_supply fills llSupplier and is kept as llSupplyView.
    view = Utils.findRequiredView(source, R.id.ll_supply, "field 'llSupplier' and method 'onViewClicked'");
    target.llSupplier = Utils.castView(view, R.id.ll_supply, "field 'llSupplier'", LinearLayout.class);
    llSupplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_report, "field 'llReport' and method 'onViewClicked'");
    target.llReport = Utils.castView(view, R.id.ll_report, "field 'llReport'", LinearLayout.class);
    llReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contract, "field 'llContract' and method 'onViewClicked'");
    target.llContract = Utils.castView(view, R.id.ll_contract, "field 'llContract'", LinearLayout.class);
    llContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_card, "field 'llCompanyCard' and method 'onViewClicked'");
    target.llCompanyCard = Utils.castView(view, R.id.ll_company_card, "field 'llCompanyCard'", LinearLayout.class);
    llCompanyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ticket, "field 'llTicket' and method 'onViewClicked'");
    target.llTicket = Utils.castView(view, R.id.ll_ticket, "field 'llTicket'", LinearLayout.class);
    llTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_order_all is the last view given a field; every clickable view bound up to here also has
    // one.
    view = Utils.findRequiredView(source, R.id.ll_order_all, "field 'llOrderAll' and method 'onViewClicked'");
    target.llOrderAll = Utils.castView(view, R.id.ll_order_all, "field 'llOrderAll'", LinearLayout.class);
    llOrderAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_change gets a listener but no field in the fragment, so only llChangeView holds it.
    // onViewClicked still receives its clicks, though the fragment keeps no reference to it.
    view = Utils.findRequiredView(source, R.id.ll_change, "method 'onViewClicked'");
    llChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before the field is nulled, so the clearing below still reaches
    // the fragment.
    MineFragment target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 22 fields that the constructor assigned, so afterwards the fragment holds none of
    // these views.
    target.ivIcon = null;
    target.ivSettings = null;
    target.tvVip = null;
    target.tvTime = null;
    target.ivVip = null;
    target.tvGoVip = null;
    target.tvName = null;
    target.tvDep = null;
    target.ivChangeVip = null;
    target.tvCreStatus = null;
    target.tvLogout = null;
    target.llCompany = null;
    target.llOrder = null;
    target.llVerify = null;
    target.llLandshow = null;
    target.llCollect = null;
    target.llSupplier = null;
    target.llReport = null;
    target.llContract = null;
    target.llCompanyCard = null;
    target.llTicket = null;
    target.llOrderAll = null;

    // Each of the 18 kept views loses its listener, which held the fragment, and is then dropped.
    // This list must match the constructor's, or a listener would outlive the binding.
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    ivSettingsView.setOnClickListener(null);
    ivSettingsView = null;
    // llChangeView is cleared here even though the fragment has no field for it.
    llChangeView.setOnClickListener(null);
    llChangeView = null;
    tvGoVipView.setOnClickListener(null);
    tvGoVipView = null;
    tvCreStatusView.setOnClickListener(null);
    tvCreStatusView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    llCompanyView.setOnClickListener(null);
    llCompanyView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llVerifyView.setOnClickListener(null);
    llVerifyView = null;
    llRoadshowView.setOnClickListener(null);
    llRoadshowView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llSupplyView.setOnClickListener(null);
    llSupplyView = null;
    llReportView.setOnClickListener(null);
    llReportView = null;
    llContractView.setOnClickListener(null);
    llContractView = null;
    llTicketView.setOnClickListener(null);
    llTicketView = null;
    llCompanyCardView.setOnClickListener(null);
    llCompanyCardView = null;
    llOrderAllView.setOnClickListener(null);
    llOrderAllView = null;
    ivChangeVipView.setOnClickListener(null);
    ivChangeVipView = null;
  }
}
