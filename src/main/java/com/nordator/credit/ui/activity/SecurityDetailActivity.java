/*
 * Shows one SocialSecurity record as read-only text rows. A caller passes the record as a
 * Serializable extra under "bean". initView binds the TextView fields with ButterKnife, and
 * initData then hands the extra to updateView, which copies the record's string fields into the
 * rows. updateView writes to the bound fields, so it needs initView to have run first.
 */
package com.nordator.credit.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordator.credit.R;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.SocialSecurity;

/**
 * <p>
 * 功能:社保详情
 */
public class SecurityDetailActivity extends WorkToolBarActivity {
    /**
     * Like every field below, this is null until ButterKnife.bind in initView fills it. Calling
     * setText before that throws a NullPointerException.
     */
    @BindView(R.id.tv_ancheyear)
    TextView tvAncheyear;
    @BindView(R.id.tv_anchedate)
    TextView tvAnchedate;
    @BindView(R.id.tv_so1)
    TextView tvSo1;
    @BindView(R.id.tv_so2)
    TextView tvSo2;
    @BindView(R.id.tv_so3)
    TextView tvSo3;
    @BindView(R.id.tv_so4)
    TextView tvSo4;
    @BindView(R.id.tv_so5)
    TextView tvSo5;
    @BindView(R.id.tv_payment1)
    TextView tvPayment1;
    @BindView(R.id.tv_payment2)
    TextView tvPayment2;
    @BindView(R.id.tv_payment3)
    TextView tvPayment3;
    @BindView(R.id.tv_payment4)
    TextView tvPayment4;
    @BindView(R.id.tv_payment5)
    TextView tvPayment5;
    @BindView(R.id.tv_wages1)
    TextView tvWages1;
    @BindView(R.id.tv_wages2)
    TextView tvWages2;
    @BindView(R.id.tv_wages3)
    TextView tvWages3;
    @BindView(R.id.tv_wages4)
    TextView tvWages4;
    /**
     * The name stands as written: it is bound to R.id.tv_wages15, and updateView fills it from
     * totalWagesSo5, so it is the fifth wages row.
     */
    @BindView(R.id.tv_wages15)
    TextView tvWages15;
    @BindView(R.id.tv_unpaid1)
    TextView tvUnpaid1;
    @BindView(R.id.tv_unpaid2)
    TextView tvUnpaid2;
    @BindView(R.id.tv_unpaid3)
    TextView tvUnpaid3;
    @BindView(R.id.tv_unpaid4)
    TextView tvUnpaid4;
    @BindView(R.id.tv_unpaid5)
    TextView tvUnpaid5;

    @Override
    protected int layoutId() {
        return R.layout.activity_security_detail;
    }

    @Override
    protected void initView() {
        // Binding must come before initData reaches updateView, because every setText there goes
        // through these fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Without the extra, updateView is never called and each row keeps whatever text the
        // layout gives it.
        if (getIntent().hasExtra("bean")) {
            // The extra must deserialize as a SocialSecurity; any other type throws
            // ClassCastException at this cast.
            updateView((SocialSecurity) getIntent().getSerializableExtra("bean"));
        }
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Fills every row from the bean, so bean must be non-null. Rows are grouped by suffix 1–5 for
     * so, payment, unpaid and wages; wages have no 4 (工伤保险), so tvWages4 stays empty.
     */
    private void updateView(SocialSecurity bean) {
        tvAncheyear.setText(bean.ancheyear);
        tvAnchedate.setText(bean.anchedate);
        tvSo1.setText(bean.so1);
        tvSo2.setText(bean.so2);
        tvSo3.setText(bean.so3);
        tvSo4.setText(bean.so4);
        tvSo5.setText(bean.so5);
        tvPayment1.setText(bean.totalPaymentSo1);
        tvPayment2.setText(bean.totalPaymentSo2);
        tvPayment3.setText(bean.totalPaymentSo3);
        tvPayment4.setText(bean.totalPaymentSo4);
        tvPayment5.setText(bean.totalPaymentSo5);
        tvUnpaid1.setText(bean.unPaidSocialInsSo1);
        tvUnpaid2.setText(bean.unPaidSocialInsSo2);
        tvUnpaid3.setText(bean.unPaidSocialInsSo3);
        tvUnpaid4.setText(bean.unPaidSocialInsSo4);
        tvUnpaid5.setText(bean.unPaidSocialInsSo5);
        tvWages1.setText(bean.totalWagesSo1);
        tvWages2.setText(bean.totalWagesSo2);
        tvWages3.setText(bean.totalWagesSo3);
        tvWages15.setText(bean.totalWagesSo5);
    }
}
