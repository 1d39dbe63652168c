package com.nordator.credit.ui.activity;

import com.nordator.credit.R;
import com.nordator.credit.app.WorkToolBarActivity;

/**
 * Contract signing, opened from MineContractActivity's fixed rows, which pass nothing; a static page.
 */
public class ContractSignActivity extends WorkToolBarActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_contract_sign;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }
}
