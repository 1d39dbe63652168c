/*
 * Form that creates or edits one contract. When a "bean" extra is present, initData fills the
 * fields from it and the save carries that contract's id, user and company. Otherwise the current
 * user and the "companyId" extra are used. The submit button checks all five fields, builds the
 * request map and passes it to the presenter. The presenter calls updateSuccess back after a save.
 * The status text is chosen from a two-item bottom dialog, and the date comes from a picker as
 * "yyyy-MM-dd".
 */
package com.nordator.credit.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.nordator.credit.R;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.ContractBean;
import com.nordator.credit.contract.AgreementEditContract;
import com.nordator.credit.model.event.UpdateEvent;
import com.nordator.credit.model.listener.UpdateListener;
import com.nordator.credit.presenter.AgreementEditPresenter;
import com.nordator.credit.util.DialogUtils;
import com.nordator.credit.util.PickTimeUtils;
import com.nordator.credit.util.UserKeeper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AgreementEditActivity extends WorkToolBarActivity implements AgreementEditContract.View {

    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_desc)
    EditText tvDesc;
    @BindView(R.id.tv_pattern)
    EditText tvPattern;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * Null means create mode. When set, it supplies the id that makes the save an edit.
     */
    private ContractBean mBean;
    private AgreementEditPresenter mPresenter;

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        mPresenter = new AgreementEditPresenter();
        // Attached here, before any click can reach saveCompanyContract, so the presenter can call
        // back into this view.
        mPresenter.onAttach(this);
    }

    @Override
    protected void initData() {
        if (getIntent().hasExtra("bean")) {
            mBean = (ContractBean) getIntent().getSerializableExtra("bean");
            tvName.setText(mBean.getContractName());
            // Uses the same "yyyy-MM-dd" form that the picker writes and that the submit step
            // parses back.
            tvTime.setText(
                    TimeUtils.millis2String(mBean.getSignTime(), new SimpleDateFormat("yyyy-MM-dd")));
            tvDesc.setText(mBean.getContractContent());
            tvPattern.setText(mBean.getPartner());
            // Only statuses 0 and 1 have text. Any other value leaves tvStatus empty, and submit
            // is then blocked until a status is picked.
            if (mBean.getContractStatus() == 0) {
                tvStatus.setText("合同进行中");
            } else if (mBean.getContractStatus() == 1) {
                tvStatus.setText("合同已完成");
            }
        }
    }

    @OnClick({R.id.btn_submit, R.id.ll_status, R.id.tv_time})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (TextUtils.isEmpty(tvName.getText())) {
                    ToastUtils.showShort("合同名称不能为空");
                    return;
                }

                if (TextUtils.isEmpty(tvTime.getText())) {
                    ToastUtils.showShort("签署日期不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvDesc.getText())) {
                    ToastUtils.showShort("合同内容不能为空");
                    return;
                }

                if (TextUtils.isEmpty(tvPattern.getText())) {
                    ToastUtils.showShort("合作方不能为空");
                    return;
                }

                if (TextUtils.isEmpty(tvStatus.getText())) {
                    ToastUtils.showShort("合作状态不能为空");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                // Create and edit differ only in where userId and companyId come from and whether
                // "id" is sent.
                if (mBean == null) {
                    map.put("userId", UserKeeper.getInstance().getUserInfo().getId());
                    map.put("companyId", getIntent().getStringExtra("companyId"));
                } else {
                    map.put("userId", mBean.getUserId());
                    map.put("id", mBean.getId());
                    map.put("companyId", mBean.getCompanyId());
                }

                // Any text other than the in-progress label becomes 1. The dialog can only set one
                // of the two labels.
                map.put("contractStatus", TextUtils.equals("合同进行中", tvStatus.getText()) ? 0 : 1);
                map.put("signTime",
                        TimeUtils.string2Millis(tvTime.getText().toString() + " 00:00:00"));
                map.put("contractContent", tvDesc.getText().toString());
                map.put("partner", tvPattern.getText().toString());
                map.put("contractName", tvName.getText().toString());

                mPresenter.saveCompanyContract(map);

                break;
            case R.id.ll_status:
                List<String> status = new ArrayList<>();
                status.add("合同进行中");
                status.add("合同已完成");

                DialogUtils.showBottomPortDialog(this, status, new UpdateListener() {
                    @Override
                    public void onChoose(int position) {
                        // The chosen position indexes the same list that was shown, so 0 maps to
                        // in progress and 1 to completed.
                        tvStatus.setText(status.get(position));
                    }
                });
                break;
            case R.id.tv_time:
                PickTimeUtils.showPickThree(AgreementEditActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvTime.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                    }
                }).show();
                break;
        }
    }

    @Override
    public void updateSuccess() {
        // Called by the presenter after a save; it closes the screen and lets the lists reload.
        finish();
        EventBus.getDefault().post(new UpdateEvent());
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_agreement_edit;
    }
}
