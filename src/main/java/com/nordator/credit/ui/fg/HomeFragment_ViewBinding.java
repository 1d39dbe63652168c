/*
 * Binds the views of HomeFragment to their layout ids and wires six of them to its onViewClicked
 * method. Plain views are looked up and cast in one step. Each clickable view is fetched as a
 * View, cast for its field, kept in a private field here and given a debouncing listener. unbind
 * nulls every bound field on the fragment and then removes the six listeners through those kept
 * references, so it must run after the constructor and only once.
 */
package com.nordator.credit.ui.fg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.nordator.credit.R;
import com.nordator.credit.widget.txtbanner.TextBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * This and the other five View fields exist only so unbind can still reach the views that carry
   * listeners after the fragment's own fields have been cleared.
   */
  private View searchView;

  private View spaceView;

  private View syncView;

  private View moreView;

  private View supplyView;

  private View vipView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", NestedScrollView.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    target.rvRisk = Utils.findRequiredViewAsType(source, R.id.rv_risk, "field 'rvRisk'", RecyclerView.class);
    target.rvDynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'rvDynamic'", RecyclerView.class);
    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", TextView.class);
    View view;
    // The description names both the field and the method, so an error for a missing ll_search
    // view reports the failed click binding as well as the field.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    searchView = view;
    // ButterKnife's debouncing listener drops clicks that follow too quickly, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on; it is the only thing that differs between the six
        // listeners, since all of them call the same onViewClicked.
        target.onViewClicked(clicked);
      }
    });
    target.rvSpace = Utils.findRequiredViewAsType(source, R.id.rv_space, "field 'rvSpace'", RecyclerView.class);
    target.textBannerView = Utils.findRequiredViewAsType(source, R.id.tv_banner2, "field 'textBannerView'", TextBannerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.tvSpace = Utils.findRequiredViewAsType(source, R.id.tv_space, "field 'tvSpace'", TextView.class);
    // No class is given here, so the field receives the view as a plain View with no type check.
    target.viewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'viewSpace'");
    view = Utils.findRequiredView(source, R.id.ll_space, "field 'llSpace' and method 'onViewClicked'");
    target.llSpace = Utils.castView(view, R.id.ll_space, "field 'llSpace'", LinearLayout.class);
    spaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSync = Utils.findRequiredViewAsType(source, R.id.tv_sync, "field 'tvSync'", TextView.class);
    target.viewSync = Utils.findRequiredView(source, R.id.view_sync, "field 'viewSync'");
    view = Utils.findRequiredView(source, R.id.ll_sync, "field 'llSync' and method 'onViewClicked'");
    target.llSync = Utils.castView(view, R.id.ll_sync, "field 'llSync'", LinearLayout.class);
    syncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The cast checks against RelativeLayout, so the view with this id must be a RelativeLayout in
    // the layout, or binding throws.
    view = Utils.findRequiredView(source, R.id.rv_more, "field 'rvMore' and method 'onViewClicked'");
    target.rvMore = Utils.castView(view, R.id.rv_more, "field 'rvMore'", RelativeLayout.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cbBanner = Utils.findRequiredViewAsType(source, R.id.cb_banner, "field 'cbBanner'", ConvenientBanner.class);
    target.tvSupply = Utils.findRequiredViewAsType(source, R.id.tv_supply, "field 'tvSupply'", TextView.class);
    target.viewSupply = Utils.findRequiredView(source, R.id.view_supply, "field 'viewSupply'");
    view = Utils.findRequiredView(source, R.id.ll_supply, "field 'llSupply' and method 'onViewClicked'");
    target.llSupply = Utils.castView(view, R.id.ll_supply, "field 'llSupply'", LinearLayout.class);
    supplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onViewClicked'");
    target.llVip = Utils.castView(view, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvSupply = Utils.findRequiredViewAsType(source, R.id.rv_supply, "field 'rvSupply'", RecyclerView.class);
    target.ablContent = Utils.findRequiredViewAsType(source, R.id.abl_content, "field 'ablContent'", AppBarLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds the target already cleared and throws, which also keeps the listener
    // removal below from running on View fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMenu = null;
    target.activityMain = null;
    target.rvHot = null;
    target.rvRisk = null;
    target.rvDynamic = null;
    target.etKey = null;
    target.llSearch = null;
    target.rvSpace = null;
    target.textBannerView = null;
    target.srlRefresh = null;
    target.tvSpace = null;
    target.viewSpace = null;
    target.llSpace = null;
    target.tvSync = null;
    target.viewSync = null;
    target.llSync = null;
    target.rvMore = null;
    target.cbBanner = null;
    target.tvSupply = null;
    target.viewSupply = null;
    target.llSupply = null;
    target.llVip = null;
    target.rvSupply = null;
    target.ablContent = null;
    target.llTab = null;

    // Removing each listener drops the reference from that view to the fragment, which the
    // listener holds through the captured target.
    searchView.setOnClickListener(null);
    searchView = null;
    spaceView.setOnClickListener(null);
    spaceView = null;
    syncView.setOnClickListener(null);
    syncView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    supplyView.setOnClickListener(null);
    supplyView = null;
    vipView.setOnClickListener(null);
    vipView = null;
  }
}
