/*
 * Connects an IntangibleAssetsFragment to the views of its inflated layout. The constructor looks
 * up each required view by id and stores it in the fragment's field. For eight clickable
 * containers and "more" links it also installs a click listener that forwards to the fragment's
 * single onClick(View). Those eight views are kept in this binder's own fields so that unbind can
 * detach the listeners later. unbind may run only once, and it clears both the fragment's view
 * fields and the listeners.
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

public class IntangibleAssetsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private IntangibleAssetsFragment target;

  /**
   * Held only so unbind can remove the listener set in the constructor; the same holds for the
   * seven view fields below.
   */
  private View llPatentsView;

  private View llTminfoView;

  private View llCopyrightSoftwareView;

  private View llCopyrightProView;

  private View tvPatentsMoreView;

  private View tvTminfoMoreView;

  private View tvSoftwareMoreView;

  private View tvProMoreView;

  /**
   * view is the root that is searched. Each lookup throws if the id is absent or the view has
   * another type, so a layout change that drops or retypes one of these ids fails here rather than
   * as a null later.
   */
  public IntangibleAssetsFragment_ViewBinding(final IntangibleAssetsFragment target, View view) {
    this.target = target;

    target.rvDataPro = Utils.findRequiredViewAsType(view, R.id.rv_data_pro, "field 'rvDataPro'", RecyclerView.class);
    target.tvProNum = Utils.findRequiredViewAsType(view, R.id.tv_pro_num, "field 'tvProNum'", TextView.class);
    target.tvPatentsNum = Utils.findRequiredViewAsType(view, R.id.tv_patents_num, "field 'tvPatentsNum'", TextView.class);
    target.rvDataPatents = Utils.findRequiredViewAsType(view, R.id.rv_data_patents, "field 'rvDataPatents'", RecyclerView.class);
    target.tvTminfoNum = Utils.findRequiredViewAsType(view, R.id.tv_tminfo_num, "field 'tvTminfoNum'", TextView.class);
    target.rvDataTminfo = Utils.findRequiredViewAsType(view, R.id.rv_data_tminfo, "field 'rvDataTminfo'", RecyclerView.class);
    target.tvSoftwareNum = Utils.findRequiredViewAsType(view, R.id.tv_software_num, "field 'tvSoftwareNum'", TextView.class);
    target.rvDataSoftware = Utils.findRequiredViewAsType(view, R.id.rv_data_software, "field 'rvDataSoftware'", RecyclerView.class);
    target.ivPatents = Utils.findRequiredViewAsType(view, R.id.iv_patents, "field 'ivPatents'", ImageView.class);
    target.ivTminfo = Utils.findRequiredViewAsType(view, R.id.iv_tminfo, "field 'ivTminfo'", ImageView.class);
    target.ivSoftware = Utils.findRequiredViewAsType(view, R.id.iv_software, "field 'ivSoftware'", ImageView.class);
    target.ivPro = Utils.findRequiredViewAsType(view, R.id.iv_pro, "field 'ivPro'", ImageView.class);
    // The untyped lookup is used here because the plain View is needed for the listener and for
    // llPatentsView; castView then checks that it is a LinearLayout.
    View view5 = Utils.findRequiredView(view, R.id.ll_patents, "field 'llPatents' and method 'onClick'");
    target.llPatents = Utils.castView(view5, R.id.ll_patents, "field 'llPatents'", LinearLayout.class);
    llPatentsView = view5;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid taps don't call onClick twice. All eight listeners route to the same target.onClick,
    // which must tell the views apart by the View it receives.
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view6 = Utils.findRequiredView(view, R.id.ll_tminfo, "field 'llTminfo' and method 'onClick'");
    target.llTminfo = Utils.castView(view6, R.id.ll_tminfo, "field 'llTminfo'", LinearLayout.class);
    llTminfoView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view7 = Utils.findRequiredView(view, R.id.ll_copyright_software, "field 'llCopyrightSoftware' and method 'onClick'");
    target.llCopyrightSoftware = Utils.castView(view7, R.id.ll_copyright_software, "field 'llCopyrightSoftware'", LinearLayout.class);
    llCopyrightSoftwareView = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view8 = Utils.findRequiredView(view, R.id.ll_copyright_pro, "field 'llCopyrightPro' and method 'onClick'");
    target.llCopyrightPro = Utils.castView(view8, R.id.ll_copyright_pro, "field 'llCopyrightPro'", LinearLayout.class);
    llCopyrightProView = view8;
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The data containers, counts, icons and lists are bound without listeners; only the eight
    // views stored in fields react to clicks.
    target.llDataPatents = Utils.findRequiredViewAsType(view, R.id.ll_data_patents, "field 'llDataPatents'", LinearLayout.class);
    View view9 = Utils.findRequiredView(view, R.id.tv_patents_more, "field 'tvPatentsMore' and method 'onClick'");
    target.tvPatentsMore = Utils.castView(view9, R.id.tv_patents_more, "field 'tvPatentsMore'", TextView.class);
    tvPatentsMoreView = view9;
    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDataTminfo = Utils.findRequiredViewAsType(view, R.id.ll_data_tminfo, "field 'llDataTminfo'", LinearLayout.class);
    target.llDataSoftware = Utils.findRequiredViewAsType(view, R.id.ll_data_software, "field 'llDataSoftware'", LinearLayout.class);
    target.llDataPro = Utils.findRequiredViewAsType(view, R.id.ll_data_pro, "field 'llDataPro'", LinearLayout.class);
    View view10 = Utils.findRequiredView(view, R.id.tv_tminfo_more, "field 'tvTminfoMore' and method 'onClick'");
    target.tvTminfoMore = Utils.castView(view10, R.id.tv_tminfo_more, "field 'tvTminfoMore'", TextView.class);
    tvTminfoMoreView = view10;
    view10.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view11 = Utils.findRequiredView(view, R.id.tv_software_more, "field 'tvSoftwareMore' and method 'onClick'");
    target.tvSoftwareMore = Utils.castView(view11, R.id.tv_software_more, "field 'tvSoftwareMore'", TextView.class);
    tvSoftwareMoreView = view11;
    view11.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view12 = Utils.findRequiredView(view, R.id.tv_pro_more, "field 'tvProMore' and method 'onClick'");
    target.tvProMore = Utils.castView(view12, R.id.tv_pro_more, "field 'tvProMore'", TextView.class);
    tvProMoreView = view12;
    view12.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local and nulling this.target before anything else makes a repeated call
    // throw instead of touching fields that are already cleared.
    IntangibleAssetsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding its old view tree; fragment code that
    // touches them after unbind will see null.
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

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would otherwise keep the fragment reachable from the old views.
    llPatentsView.setOnClickListener(null);
    llPatentsView = null;
    llTminfoView.setOnClickListener(null);
    llTminfoView = null;
    llCopyrightSoftwareView.setOnClickListener(null);
    llCopyrightSoftwareView = null;
    llCopyrightProView.setOnClickListener(null);
    llCopyrightProView = null;
    tvPatentsMoreView.setOnClickListener(null);
    tvPatentsMoreView = null;
    tvTminfoMoreView.setOnClickListener(null);
    tvTminfoMoreView = null;
    tvSoftwareMoreView.setOnClickListener(null);
    tvSoftwareMoreView = null;
    tvProMoreView.setOnClickListener(null);
    tvProMoreView = null;
  }
}
