/*
 * Fills in a notice's title, text and time from fixed strings chosen by the type extra.
 */
package com.nordator.credit.ui.activity;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordator.credit.R;
import com.nordator.credit.app.WorkToolBarActivity;

/**
 * 消息详情
 */
public class MsgNoticeDetailActivity extends WorkToolBarActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;


    @Override
    protected int layoutId() {
        return R.layout.activity_msg_notice_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // TextUtils.equals accepts null, so a missing extra or any value other than "1", such as
        // the "2" sent for position 0, shows the phone binding text.
        if (TextUtils.equals(getIntent().getStringExtra("type"), "1")) {
            tvTitle.setText("重置密码成功");
            tvContent.setText("通过短信验证码重置账户密码。");
            tvTime.setText("2020-09-29 14:23");
        } else {
            tvTitle.setText("你的账号还未绑定手机");
            tvContent.setText("绑定手机号码，可以通过短信验证账户。");
            tvTime.setText("2020-09-28 13:23");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }
}
