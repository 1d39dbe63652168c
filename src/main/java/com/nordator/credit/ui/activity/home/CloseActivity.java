package com.nordator.credit.ui.activity.home;

import com.nordator.credit.R;
import com.nordator.credit.app.WorkToolBarActivity;

/**
 * Page for a service that is not open yet; the toolbar shows the "TB_TITLE" extra.
 */
public class CloseActivity extends WorkToolBarActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_close;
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
