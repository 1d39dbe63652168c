/*
 * Connects InvolvedInfoFragment's view fields and its onClick handler to a layout, and can undo
 * that link. The constructor looks up each field's view by id in source, checks its class and
 * assigns it to the fragment. For eight clickable ids it also installs a listener that forwards to
 * target.onClick. Those eight views are kept here so unbind can detach their listeners; unbind
 * then nulls every field the constructor set and may run only once.
 */
package com.nordator.credit.ui.fg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class InvolvedInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private InvolvedInfoFragment target;

  /**
   * Each of these eight fields is kept only so unbind can remove the listener set on that view.
   */
  private View llPatentsClickView;

  private View llTminfoClickView;

  private View llCopyrightSoftwareClickView;

  private View llCopyrightProClickView;

  private View tvPatentsMoreClickView;

  private View tvTminfoMoreClickView;

  private View tvSoftwareMoreClickView;

  private View tvProMoreClickView;

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws, and the quoted
   * text names the field in the message.
   */
  public InvolvedInfoFragment_ViewBinding(final InvolvedInfoFragment target, View source) {
    this.target = target;

    target.rvDataPro = Utils.findRequiredViewAsType(source, R.id.rv_data_pro, "field 'rvDataPro'", RecyclerView.class);
    target.tvProNum = Utils.findRequiredViewAsType(source, R.id.tv_pro_num, "field 'tvProNum'", TextView.class);
    target.tvPatentsNum = Utils.findRequiredViewAsType(source, R.id.tv_patents_num, "field 'tvPatentsNum'", TextView.class);
    target.rvDataPatents = Utils.findRequiredViewAsType(source, R.id.rv_data_patents, "field 'rvDataPatents'", RecyclerView.class);
    target.tvTminfoNum = Utils.findRequiredViewAsType(source, R.id.tv_tminfo_num, "field 'tvTminfoNum'", TextView.class);
    target.rvDataTminfo = Utils.findRequiredViewAsType(source, R.id.rv_data_tminfo, "field 'rvDataTminfo'", RecyclerView.class);
    target.tvSoftwareNum = Utils.findRequiredViewAsType(source, R.id.tv_software_num, "field 'tvSoftwareNum'", TextView.class);
    target.rvDataSoftware = Utils.findRequiredViewAsType(source, R.id.rv_data_software, "field 'rvDataSoftware'", RecyclerView.class);
    target.ivPatents = Utils.findRequiredViewAsType(source, R.id.iv_patents, "field 'ivPatents'", ImageView.class);
    target.ivTminfo = Utils.findRequiredViewAsType(source, R.id.iv_tminfo, "field 'ivTminfo'", ImageView.class);
    target.ivSoftware = Utils.findRequiredViewAsType(source, R.id.iv_software, "field 'ivSoftware'", ImageView.class);
    target.ivPro = Utils.findRequiredViewAsType(source, R.id.iv_pro, "field 'ivPro'", ImageView.class);
    // Reused for each clickable view, which is looked up once, cast into the fragment field,
    // remembered for unbind and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_patents, "field 'llPatents' and method 'onClick'");
    target.llPatents = Utils.castView(view, R.id.ll_patents, "field 'llPatents'", LinearLayout.class);
    llPatentsClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which passes
    // the clicked view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tminfo, "field 'llTminfo' and method 'onClick'");
    target.llTminfo = Utils.castView(view, R.id.ll_tminfo, "field 'llTminfo'", LinearLayout.class);
    llTminfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copyright_software, "field 'llCopyrightSoftware' and method 'onClick'");
    target.llCopyrightSoftware = Utils.castView(view, R.id.ll_copyright_software, "field 'llCopyrightSoftware'", LinearLayout.class);
    llCopyrightSoftwareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copyright_pro, "field 'llCopyrightPro' and method 'onClick'");
    target.llCopyrightPro = Utils.castView(view, R.id.ll_copyright_pro, "field 'llCopyrightPro'", LinearLayout.class);
    llCopyrightProClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Body containers, number labels and list views are plain lookups with no listener, so they
    // need no click-view field here.
    target.llDataPatents = Utils.findRequiredViewAsType(source, R.id.ll_data_patents, "field 'llDataPatents'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_patents_more, "field 'tvPatentsMore' and method 'onClick'");
    target.tvPatentsMore = Utils.castView(view, R.id.tv_patents_more, "field 'tvPatentsMore'", TextView.class);
    tvPatentsMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llDataTminfo = Utils.findRequiredViewAsType(source, R.id.ll_data_tminfo, "field 'llDataTminfo'", LinearLayout.class);
    target.llDataSoftware = Utils.findRequiredViewAsType(source, R.id.ll_data_software, "field 'llDataSoftware'", LinearLayout.class);
    target.llDataPro = Utils.findRequiredViewAsType(source, R.id.ll_data_pro, "field 'llDataPro'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tminfo_more, "field 'tvTminfoMore' and method 'onClick'");
    target.tvTminfoMore = Utils.castView(view, R.id.tv_tminfo_more, "field 'tvTminfoMore'", TextView.class);
    tvTminfoMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_software_more, "field 'tvSoftwareMore' and method 'onClick'");
    target.tvSoftwareMore = Utils.castView(view, R.id.tv_software_more, "field 'tvSoftwareMore'", TextView.class);
    tvSoftwareMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pro_more, "field 'tvProMore' and method 'onClick'");
    target.tvProMore = Utils.castView(view, R.id.tv_pro_more, "field 'tvProMore'", TextView.class);
    tvProMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InvolvedInfoFragment target = this.target;
    // Clearing target first makes a second unbind fail at once with IllegalStateException instead
    // of running the clean-up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference held by the fragment; its view fields are null from here on.
    target.rvDataPro = null;
    target.tvProNum = null;
    target.tvPatentsNum = null;
    target.rvDataPatents = null;
    target.tvTminfoNum = null;
    target.rvDataTminfo = null;
    target.tvSoftwareNum = null;
    target.rvDataSoftware = null;
    target.ivPatents = null;
    target.ivTminfo = null;
    target.ivSoftware = null;
    target.ivPro = null;
    target.llPatents = null;
    target.llTminfo = null;
    target.llCopyrightSoftware = null;
    target.llCopyrightPro = null;
    target.llDataPatents = null;
    target.tvPatentsMore = null;
    target.llDataTminfo = null;
    target.llDataSoftware = null;
    target.llDataPro = null;
    target.tvTminfoMore = null;
    target.tvSoftwareMore = null;
    target.tvProMore = null;

    // Listeners are removed through the views remembered here, because the fragment's fields were
    // already set to null above.
    llPatentsClickView.setOnClickListener(null);
    llPatentsClickView = null;
    llTminfoClickView.setOnClickListener(null);
    llTminfoClickView = null;
    llCopyrightSoftwareClickView.setOnClickListener(null);
    llCopyrightSoftwareClickView = null;
    llCopyrightProClickView.setOnClickListener(null);
    llCopyrightProClickView = null;
    tvPatentsMoreClickView.setOnClickListener(null);
    tvPatentsMoreClickView = null;
    tvTminfoMoreClickView.setOnClickListener(null);
    tvTminfoMoreClickView = null;
    tvSoftwareMoreClickView.setOnClickListener(null);
    tvSoftwareMoreClickView = null;
    tvProMoreClickView.setOnClickListener(null);
    tvProMoreClickView = null;
  }
}
