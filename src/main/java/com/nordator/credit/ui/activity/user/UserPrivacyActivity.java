package com.nordator.credit.ui.activity.user;

import android.widget.TextView;

import com.nordator.credit.R;
import com.nordator.credit.app.WorkToolBarActivity;

/**
 * 隐私协议. The policy's text is not in the app; a string resource naming it stands in.
 */
public class UserPrivacyActivity extends WorkToolBarActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void initView() {
        setTitle("隐私协议");
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.user_privacy_doc);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }
}
