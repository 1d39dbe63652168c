/*
 * Lets the user edit a name prefilled from the "name" extra. Once the name is non-empty, it is
 * posted back in an UpdateSupplyEvent with 0 as the second argument on the default EventBus, and
 * the screen closes; no server call is made here.
 */
package com.nordator.credit.ui.activity;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.nordator.credit.R;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.model.event.UpdateSupplyEvent;

import org.greenrobot.eventbus.EventBus;

public class EditPostActivity extends WorkToolBarActivity {


    @BindView(R.id.tv_name)
    EditText tvName;

    private String mType;

    @Override
    protected int layoutId() {
        return R.layout.acitivty_edit_post;
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // A missing "name" extra leaves the field empty.
        tvName.setText(getIntent().getStringExtra("name"));
    }

    @Override
    protected void initEvent() {

    }


    @OnClick(R.id.btn_sure)
    public void onClick() {
        if (TextUtils.isEmpty(tvName.getText())) {
            ToastUtils.showShort("名称不能为空!");
            return;
        }
        // Subscribers receive the text as it was typed, spaces included.
        EventBus.getDefault().post(new UpdateSupplyEvent(tvName.getText().toString(), 0));
        finish();
    }
}
