package com.nordator.credit.ui.activity.home;

import com.nordator.credit.R;
import com.nordator.credit.app.WorkToolBarActivity;

/**
 * Scene detail, opened from ScenesActivity's second and third tiles; a static page.
 */
public class ScenesDetailActivity extends WorkToolBarActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_scenes_detail;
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
