package com.nordator.credit.ui.activity.home;

import com.nordator.credit.R;
import com.nordator.credit.app.WorkToolBarActivity;

/**
 * Scene without a code, opened from ScenesActivity's first tile; a static page.
 */
public class ScenesNoCodeActivity extends WorkToolBarActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_scenes_no_code;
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
