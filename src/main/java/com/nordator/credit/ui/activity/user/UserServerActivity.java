package com.nordator.credit.ui.activity.user;

import android.widget.TextView;

import com.nordator.credit.R;
import com.nordator.credit.app.WorkToolBarActivity;

/**
 * 软件服务协议. The agreement's text is not in the app; a string resource naming it stands in.
 */
public class UserServerActivity extends WorkToolBarActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void initView() {
        setTitle("软件服务协议");
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.user_server_doc);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }
}
