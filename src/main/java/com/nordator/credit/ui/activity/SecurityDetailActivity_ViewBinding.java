/*
 * Connects SecurityDetailActivity's @BindView fields to views in its layout and disconnects them
 * again. The one-argument constructor searches the window's decor view, so it only works once the
 * content view is set. The two-argument constructor searches any root the caller gives. Each
 * lookup uses findRequiredViewAsType, which throws if the id is absent or the view is not a
 * TextView, and the quoted field name goes into that error. unbind nulls every field and can
 * succeed only once per binding.
 */
package com.nordator.credit.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class SecurityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live. unbind sets it to null, and that is how a second unbind call
   * is detected.
   */
  private SecurityDetailActivity target;

  public SecurityDetailActivity_ViewBinding(SecurityDetailActivity target) {
    // The decor view is the root of the whole window, so an id placed anywhere inside the
    // activity's content view is found from here.
    this(target, target.getWindow().getDecorView());
  }

  public SecurityDetailActivity_ViewBinding(SecurityDetailActivity target, View source) {
    this.target = target;

    // The "field 'tvAncheyear'" text only labels the error thrown when R.id.tv_ancheyear is
    // missing or is not a TextView, so the failure names the field to check.
    target.tvAncheyear = Utils.findRequiredViewAsType(source, R.id.tv_ancheyear, "field 'tvAncheyear'", TextView.class);
    target.tvAnchedate = Utils.findRequiredViewAsType(source, R.id.tv_anchedate, "field 'tvAnchedate'", TextView.class);
    target.tvSo1 = Utils.findRequiredViewAsType(source, R.id.tv_so1, "field 'tvSo1'", TextView.class);
    target.tvSo2 = Utils.findRequiredViewAsType(source, R.id.tv_so2, "field 'tvSo2'", TextView.class);
    target.tvSo3 = Utils.findRequiredViewAsType(source, R.id.tv_so3, "field 'tvSo3'", TextView.class);
    target.tvSo4 = Utils.findRequiredViewAsType(source, R.id.tv_so4, "field 'tvSo4'", TextView.class);
    target.tvSo5 = Utils.findRequiredViewAsType(source, R.id.tv_so5, "field 'tvSo5'", TextView.class);
    target.tvPayment1 = Utils.findRequiredViewAsType(source, R.id.tv_payment1, "field 'tvPayment1'", TextView.class);
    target.tvPayment2 = Utils.findRequiredViewAsType(source, R.id.tv_payment2, "field 'tvPayment2'", TextView.class);
    target.tvPayment3 = Utils.findRequiredViewAsType(source, R.id.tv_payment3, "field 'tvPayment3'", TextView.class);
    target.tvPayment4 = Utils.findRequiredViewAsType(source, R.id.tv_payment4, "field 'tvPayment4'", TextView.class);
    target.tvPayment5 = Utils.findRequiredViewAsType(source, R.id.tv_payment5, "field 'tvPayment5'", TextView.class);
    target.tvWages1 = Utils.findRequiredViewAsType(source, R.id.tv_wages1, "field 'tvWages1'", TextView.class);
    target.tvWages2 = Utils.findRequiredViewAsType(source, R.id.tv_wages2, "field 'tvWages2'", TextView.class);
    target.tvWages3 = Utils.findRequiredViewAsType(source, R.id.tv_wages3, "field 'tvWages3'", TextView.class);
    target.tvWages4 = Utils.findRequiredViewAsType(source, R.id.tv_wages4, "field 'tvWages4'", TextView.class);
    // Id tv_wages15 goes into tvWages15, the row SecurityDetailActivity fills from totalWagesSo5.
    target.tvWages15 = Utils.findRequiredViewAsType(source, R.id.tv_wages15, "field 'tvWages15'", TextView.class);
    target.tvUnpaid1 = Utils.findRequiredViewAsType(source, R.id.tv_unpaid1, "field 'tvUnpaid1'", TextView.class);
    target.tvUnpaid2 = Utils.findRequiredViewAsType(source, R.id.tv_unpaid2, "field 'tvUnpaid2'", TextView.class);
    target.tvUnpaid3 = Utils.findRequiredViewAsType(source, R.id.tv_unpaid3, "field 'tvUnpaid3'", TextView.class);
    target.tvUnpaid4 = Utils.findRequiredViewAsType(source, R.id.tv_unpaid4, "field 'tvUnpaid4'", TextView.class);
    target.tvUnpaid5 = Utils.findRequiredViewAsType(source, R.id.tv_unpaid5, "field 'tvUnpaid5'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before the views are cleared. If
    // unbind is called again, it then hits the IllegalStateException instead of quietly repeating.
    SecurityDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views. Any later setText on these
    // fields throws a NullPointerException rather than touching a detached view.
    target.tvAncheyear = null;
    target.tvAnchedate = null;
    target.tvSo1 = null;
    target.tvSo2 = null;
    target.tvSo3 = null;
    target.tvSo4 = null;
    target.tvSo5 = null;
    target.tvPayment1 = null;
    target.tvPayment2 = null;
    target.tvPayment3 = null;
    target.tvPayment4 = null;
    target.tvPayment5 = null;
    target.tvWages1 = null;
    target.tvWages2 = null;
    target.tvWages3 = null;
    target.tvWages4 = null;
    target.tvWages15 = null;
    target.tvUnpaid1 = null;
    target.tvUnpaid2 = null;
    target.tvUnpaid3 = null;
    target.tvUnpaid4 = null;
    target.tvUnpaid5 = null;
  }
}
