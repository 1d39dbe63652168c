/*
 * Connects SellMapActivity to its map layout: a MapView for bd_map, the search field and its
 * result list, three filter checkboxes, the data list and its containers, a count label with a
 * seek bar, and three clickable views. iv_choose, iv_arrow and iv_location share the one
 * onClick(View) method through debouncing listeners, so that method must tell them apart. unbind
 * nulls all fourteen activity fields, removes the three listeners and throws if called twice.
 */
package com.nordator.credit.ui.activity.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.nordator.credit.R;

/**
 * Binds the map, search, filter and list views of SellMapActivity; iv_location, iv_choose and
 * iv_arrow go to onClick.
 */
public class SellMapActivity_ViewBinding implements Unbinder {
  private SellMapActivity target;

  /**
   * Kept only for unbind, so listeners can still be removed after the activity's ivChoose, ivArrow
   * and ivLocation are cleared.
   */
  private View ivChooseView;

  private View ivArrowView;

  private View ivLocationView;

  public SellMapActivity_ViewBinding(SellMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SellMapActivity_ViewBinding(final SellMapActivity target, View source) {
    this.target = target;

    View view;
    // bd_map must be a MapView; the field name mapView differs from the id.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.bd_map, "field 'mapView'", MapView.class);
    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", EditText.class);
    target.rvSearchContent = Utils.findRequiredViewAsType(source, R.id.rv_search_content, "field 'rvSearchContent'", RecyclerView.class);
    target.cbOne = Utils.findRequiredViewAsType(source, R.id.cb_one, "field 'cbOne'", CheckBox.class);
    target.cbTwo = Utils.findRequiredViewAsType(source, R.id.cb_two, "field 'cbTwo'", CheckBox.class);
    target.cbThree = Utils.findRequiredViewAsType(source, R.id.cb_three, "field 'cbThree'", CheckBox.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    // iv_choose is cast to LinearLayout, not ImageView; the layout must declare it that way or
    // castView fails here.
    view = Utils.findRequiredView(source, R.id.iv_choose, "field 'ivChoose' and method 'onClick'");
    target.ivChoose = Utils.castView(view, R.id.iv_choose, "field 'ivChoose'", LinearLayout.class);
    ivChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields and clickable views are interleaved here; each lookup stands alone, so their
    // order does not matter.
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", CoordinatorLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.sbCount = Utils.findRequiredViewAsType(source, R.id.sb_count, "field 'sbCount'", AppCompatSeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow' and method 'onClick'");
    // iv_arrow is cast to ImageView, while iv_location, like iv_choose, is cast to LinearLayout.
    target.ivArrow = Utils.castView(view, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    ivArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onClick'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", LinearLayout.class);
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SellMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.etKey = null;
    target.rvSearchContent = null;
    target.cbOne = null;
    target.cbTwo = null;
    target.cbThree = null;
    target.rvData = null;
    target.ivChoose = null;
    target.clContent = null;
    target.llData = null;
    target.tvCount = null;
    target.sbCount = null;
    target.ivArrow = null;
    target.ivLocation = null;

    // The three saved views still hold their references after the activity fields above were
    // nulled, so the listeners can still be detached.
    ivChooseView.setOnClickListener(null);
    ivChooseView = null;
    ivArrowView.setOnClickListener(null);
    ivArrowView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
  }
}
