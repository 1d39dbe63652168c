package com.nordator.credit.ui.activity;

import com.nordator.credit.R;
import com.nordator.credit.app.WorkToolBarActivity;

/**
 * Honor detail opened from IntroductionHonorFragment's fixed rows, which pass nothing; a static page.
 */
public class IntroductionHonorDetailActivity extends WorkToolBarActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_introduction_honor_detail;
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
