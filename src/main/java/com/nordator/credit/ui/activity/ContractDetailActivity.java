/*
 * Shows one contract fetched through AgreementDetailPresenter, which hands the result back through
 * updateView. updateView fills the text views and keeps the bean so the edit menu can pass it on.
 * onRestart repeats the fetch, so returning to this screen shows the contract as it now stands.
 */
package com.nordator.credit.ui.activity;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordator.credit.R;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.ContractBean;
import com.nordator.credit.contract.AgreementDetailContract;
import com.nordator.credit.presenter.AgreementDetailPresenter;
import com.nordator.credit.util.WorkUtils;

/**
 * 合同详情: one contract loaded by the "id" extra; the edit menu opens AgreementEditActivity with
 * it, and the contract is reloaded on return.
 */
public class ContractDetailActivity extends WorkToolBarActivity implements AgreementDetailContract.View {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_pattern)
    TextView tvPattern;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    private AgreementDetailPresenter mPresenter;
    /**
     * Null until updateView runs, which is why the edit item does nothing when tapped before the
     * first load completes.
     */
    private ContractBean mBean;

    @Override
    protected int layoutId() {
        return R.layout.activity_contract_detail;
    }

    @Override
    protected void initView() {
        // Binding must happen before updateView touches the text views; the presenter is attached
        // so later calls can report back to this view.
        ButterKnife.bind(this);
        mPresenter = new AgreementDetailPresenter();
        mPresenter.onAttach(this);
    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the "id" extra is absent, and that null is passed on to
        // the presenter unchanged.
        mPresenter.contract(getIntent().getStringExtra("id"));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart follows a stop, as when coming back from the edit screen, so fetching again
        // shows any saved changes.
        initData();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.edit && mBean != null) {
            // The current bean goes to the edit screen under the "bean" key; the menu event still
            // reaches the superclass afterwards.
            startActivity(AgreementEditActivity.class, "bean", mBean);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateView(ContractBean bean) {
        mBean = bean;
        tvName.setText(bean.getContractName());
        tvTime.setText(WorkUtils.getDate(bean.getSignTime(), "yyyy-MM-dd"));
        tvDesc.setText(bean.getContractContent());
        tvPattern.setText(bean.getPartner());
        // Only 0 shows 合同进行中; every other value, not just 1, shows 合同已完成.
        tvStatus.setText(bean.getContractStatus() == 0 ? "合同进行中" : "合同已完成");
    }
}
