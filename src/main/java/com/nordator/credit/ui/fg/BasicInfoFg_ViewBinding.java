/*
 * Connects BasicInfoFg's annotated view fields and its click handler to the views under a given
 * root. The constructor looks up each required view by id, assigns it to the fragment, and gives
 * the ten clickable views a debouncing listener that forwards to target.onClick. References to
 * those ten views are kept in the view-prefixed fields so that unbind can later remove their
 * listeners. unbind clears the fragment's view fields and these listeners, and it can run only
 * once; a second call throws.
 */
package com.nordator.credit.ui.fg;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class BasicInfoFg_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private BasicInfoFg target;

  /**
   * Each view-prefixed field keeps one clickable view only so that unbind can detach its listener.
   */
  private View view7f0904a5;

  private View view7f0903b7;

  private View view7f0903b4;

  private View view7f09042d;

  private View view7f0903b3;

  private View view7f09040c;

  private View view7f0903b5;

  private View view7f09043e;

  private View view7f0903b2;

  private View view7f0903fc;

  /**
   * source is the root to search; every lookup here is a required lookup, so a missing id or a
   * wrong view type fails during construction rather than leaving a null field.
   */
  public BasicInfoFg_ViewBinding(final BasicInfoFg target, View source) {
    this.target = target;

    // view is reused for each clickable view: looked up once, cast for the field, remembered for
    // unbind, then given its listener.
    View view;
    // Views without click handling need only a single typed lookup.
    target.rvDataIntelligence = Utils.findRequiredViewAsType(source, R.id.rv_data_intelligence, "field 'rvDataIntelligence'", RecyclerView.class);
    target.rvDataEnvironment = Utils.findRequiredViewAsType(source, R.id.rv_data_environment, "field 'rvDataEnvironment'", RecyclerView.class);
    target.rvDataMien = Utils.findRequiredViewAsType(source, R.id.rv_data_mien, "field 'rvDataMien'", RecyclerView.class);
    target.tvStainInfo = Utils.findRequiredViewAsType(source, R.id.tv_stain_info, "field 'tvStainInfo'", TextView.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_stain_add, "field 'tvStainAdd' and method 'onClick'");
    target.tvStainAdd = Utils.castView(view, R.id.tv_stain_add, "field 'tvStainAdd'", TextView.class);
    view7f0904a5 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens one editor screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_stain, "field 'tvAddStain' and method 'onClick'");
    target.tvAddStain = Utils.castView(view, R.id.tv_add_stain, "field 'tvAddStain'", TextView.class);
    view7f0903b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_intelligence, "field 'tvAddIntelligence' and method 'onClick'");
    target.tvAddIntelligence = Utils.castView(view, R.id.tv_add_intelligence, "field 'tvAddIntelligence'", TextView.class);
    view7f0903b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intelligence_add, "field 'tvIntelligenceAdd' and method 'onClick'");
    target.tvIntelligenceAdd = Utils.castView(view, R.id.tv_intelligence_add, "field 'tvIntelligenceAdd'", TextView.class);
    view7f09042d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_environment, "field 'tvAddEnvironment' and method 'onClick'");
    target.tvAddEnvironment = Utils.castView(view, R.id.tv_add_environment, "field 'tvAddEnvironment'", TextView.class);
    view7f0903b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_environment_add, "field 'tvEnvironmentAdd' and method 'onClick'");
    target.tvEnvironmentAdd = Utils.castView(view, R.id.tv_environment_add, "field 'tvEnvironmentAdd'", TextView.class);
    view7f09040c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_mien, "field 'tvAddMien' and method 'onClick'");
    target.tvAddMien = Utils.castView(view, R.id.tv_add_mien, "field 'tvAddMien'", TextView.class);
    view7f0903b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mien_add, "field 'tvMienAdd' and method 'onClick'");
    target.tvMienAdd = Utils.castView(view, R.id.tv_mien_add, "field 'tvMienAdd'", TextView.class);
    view7f09043e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_desc, "field 'tvAddDesc' and method 'onClick'");
    target.tvAddDesc = Utils.castView(view, R.id.tv_add_desc, "field 'tvAddDesc'", TextView.class);
    view7f0903b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvDescInfo has no click handler, so it gets a plain typed lookup and no listener.
    target.tvDescInfo = Utils.findRequiredViewAsType(source, R.id.tv_desc_info, "field 'tvDescInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_desc_add, "field 'tvDescAdd' and method 'onClick'");
    target.tvDescAdd = Utils.castView(view, R.id.tv_desc_add, "field 'tvDescAdd'", TextView.class);
    view7f0903fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind fail the check
    // below.
    BasicInfoFg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the views be released while the fragment object
    // itself lives on.
    target.rvDataIntelligence = null;
    target.rvDataEnvironment = null;
    target.rvDataMien = null;
    target.tvStainInfo = null;
    target.activityMain = null;
    target.tvStainAdd = null;
    target.tvAddStain = null;
    target.tvAddIntelligence = null;
    target.tvIntelligenceAdd = null;
    target.tvAddEnvironment = null;
    target.tvEnvironmentAdd = null;
    target.tvAddMien = null;
    target.tvMienAdd = null;
    target.tvAddDesc = null;
    target.tvDescInfo = null;
    target.tvDescAdd = null;

    // Listeners are removed so the views no longer hold callbacks that reach the fragment.
    view7f0904a5.setOnClickListener(null);
    view7f0904a5 = null;
    view7f0903b7.setOnClickListener(null);
    view7f0903b7 = null;
    view7f0903b4.setOnClickListener(null);
    view7f0903b4 = null;
    view7f09042d.setOnClickListener(null);
    view7f09042d = null;
    view7f0903b3.setOnClickListener(null);
    view7f0903b3 = null;
    view7f09040c.setOnClickListener(null);
    view7f09040c = null;
    view7f0903b5.setOnClickListener(null);
    view7f0903b5 = null;
    view7f09043e.setOnClickListener(null);
    view7f09043e = null;
    view7f0903b2.setOnClickListener(null);
    view7f0903b2 = null;
    view7f0903fc.setOnClickListener(null);
    view7f0903fc = null;
  }
}
