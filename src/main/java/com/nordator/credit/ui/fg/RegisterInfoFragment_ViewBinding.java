/*
 * Finds each of RegisterInfoFragment's eighteen TextViews by id in the given root view and stores
 * it in the matching field; unbind sets the same eighteen fields back to null.
 * findRequiredViewAsType throws when an id is missing from the root view or its view is not a
 * TextView, and the field description string appears in that error message. No listeners are
 * attached here, so unbind has nothing to detach and only clears the fields.
 */
package com.nordator.credit.ui.fg;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordator.credit.R;

public class RegisterInfoFragment_ViewBinding implements Unbinder {
  private RegisterInfoFragment target;

  /**
   * Fields are bound in order, so an exception partway through leaves the earlier fields set and
   * the later ones unset.
   */
  public RegisterInfoFragment_ViewBinding(RegisterInfoFragment target, View source) {
    this.target = target;

    target.tvFrName = Utils.findRequiredViewAsType(source, R.id.tv_fr_name, "field 'tvFrName'", TextView.class);
    target.tvEsDate = Utils.findRequiredViewAsType(source, R.id.tv_es_date, "field 'tvEsDate'", TextView.class);
    target.tvRegisteredCapital = Utils.findRequiredViewAsType(source, R.id.tv_registered_capital, "field 'tvRegisteredCapital'", TextView.class);
    target.tvRegisterStatus = Utils.findRequiredViewAsType(source, R.id.tv_register_status, "field 'tvRegisterStatus'", TextView.class);
    target.tvPaidCapital = Utils.findRequiredViewAsType(source, R.id.tv_paid_capital, "field 'tvPaidCapital'", TextView.class);
    target.tvPersonnelSize = Utils.findRequiredViewAsType(source, R.id.tv_personnel_size, "field 'tvPersonnelSize'", TextView.class);
    target.tvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'tvCompanyType'", TextView.class);
    target.tvRegisterNum = Utils.findRequiredViewAsType(source, R.id.tv_register_num, "field 'tvRegisterNum'", TextView.class);
    target.tvCreditNum = Utils.findRequiredViewAsType(source, R.id.tv_credit_num, "field 'tvCreditNum'", TextView.class);
    target.tvIdentificationNum = Utils.findRequiredViewAsType(source, R.id.tv_identification_num, "field 'tvIdentificationNum'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvNature = Utils.findRequiredViewAsType(source, R.id.tv_nature, "field 'tvNature'", TextView.class);
    target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'tvTerm'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDep = Utils.findRequiredViewAsType(source, R.id.tv_dep, "field 'tvDep'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  /**
   * target is cleared before the fields, so a second call throws IllegalStateException. After this
   * the fragment's views are null, and any later updateCompanyData call would dereference null
   * views.
   */
  @Override
  public void unbind() {
    RegisterInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFrName = null;
    target.tvEsDate = null;
    target.tvRegisteredCapital = null;
    target.tvRegisterStatus = null;
    target.tvPaidCapital = null;
    target.tvPersonnelSize = null;
    target.tvCompanyType = null;
    target.tvRegisterNum = null;
    target.tvCreditNum = null;
    target.tvIdentificationNum = null;
    target.tvIndustry = null;
    target.tvNature = null;
    target.tvTerm = null;
    target.tvDate = null;
    target.tvDep = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvAddress = null;
  }
}
