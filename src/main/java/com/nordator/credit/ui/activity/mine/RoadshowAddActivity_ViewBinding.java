/*
 * Connects RoadshowAddActivity's view fields to the views in its layout and sends clicks on six of
 * them to the activity's onClick. The constructor finds each view by id under source, casts it to
 * the field's type and assigns it. Clickable views are also kept here so that unbind can remove
 * their listeners. unbind clears every field it set, and calling it a second time throws
 * IllegalStateException.
 */
package com.nordator.credit.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class RoadshowAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null in unbind, which is how a repeated unbind is
   * detected.
   */
  private RoadshowAddActivity target;

  /**
   * This field and the five below each hold one clickable view; they are kept only so that unbind
   * can remove the listener set on it.
   */
  private View view7f090096;

  private View view7f090173;

  private View view7f090174;

  private View view7f0901a8;

  private View view7f09020a;

  private View view7f0902ee;

  public RoadshowAddActivity_ViewBinding(RoadshowAddActivity target) {
    // Uses the window's decor view as the root, so ids are looked up in the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public RoadshowAddActivity_ViewBinding(final RoadshowAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source, and the message names the field
    // and method that need that view.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view7f090096 = view;
    // The debouncing listener ignores a click that comes right after another one, so a fast double
    // tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that take no clicks are found and cast in one step, with no listener attached.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view7f090173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_img, "field 'ivAddImg' and method 'onClick'");
    target.ivAddImg = Utils.castView(view, R.id.iv_add_img, "field 'ivAddImg'", ImageView.class);
    view7f090174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.etVrName = Utils.findRequiredViewAsType(source, R.id.et_vr_name, "field 'etVrName'", EditText.class);
    target.etVrDesc = Utils.findRequiredViewAsType(source, R.id.et_vr_desc, "field 'etVrDesc'", EditText.class);
    target.etVrAddress = Utils.findRequiredViewAsType(source, R.id.et_vr_address, "field 'etVrAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_vr_add_img, "field 'ivVrAddImg' and method 'onClick'");
    target.ivVrAddImg = Utils.castView(view, R.id.iv_vr_add_img, "field 'ivVrAddImg'", ImageView.class);
    view7f0901a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llVr = Utils.findRequiredViewAsType(source, R.id.ll_vr, "field 'llVr'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onClick'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    view7f09020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_company, "field 'rvCompany' and method 'onClick'");
    target.rvCompany = Utils.castView(view, R.id.rv_company, "field 'rvCompany'", RelativeLayout.class);
    view7f0902ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoadshowAddActivity target = this.target;
    // Guards against a second call, after which the fields below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.llBottom = null;
    target.etName = null;
    target.etDesc = null;
    target.ivAdd = null;
    target.ivAddImg = null;
    target.llVideo = null;
    target.etVrName = null;
    target.etVrDesc = null;
    target.etVrAddress = null;
    target.ivVrAddImg = null;
    target.llVr = null;
    target.tvType = null;
    target.llType = null;
    target.tvCompany = null;
    target.rvCompany = null;

    // Removing the listeners drops the anonymous listeners that hold the activity, so the views no
    // longer keep it reachable.
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
    view7f090173.setOnClickListener(null);
    view7f090173 = null;
    view7f090174.setOnClickListener(null);
    view7f090174 = null;
    view7f0901a8.setOnClickListener(null);
    view7f0901a8 = null;
    view7f09020a.setOnClickListener(null);
    view7f09020a = null;
    view7f0902ee.setOnClickListener(null);
    view7f0902ee = null;
  }
}
