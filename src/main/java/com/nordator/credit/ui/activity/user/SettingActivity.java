/*
 * Lets the logged-in user change the password or log out. A tap on btn_ok checks that both
 * password fields are filled and passes them to ModifyPwdPresenter, which calls updateView when
 * this screen should close. A tap on tv_logout runs logout, which clears the stored user and
 * replaces the whole task with LoginFirstActivity.
 */
package com.nordator.credit.ui.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordator.credit.R;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.contract.ModifyPwdContract;
import com.nordator.credit.presenter.ModifyPwdPresenter;
import com.nordator.credit.util.UserKeeper;
import com.nordator.credit.util.WorkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置: change the password, log out.
 */
public class SettingActivity extends WorkToolBarActivity implements ModifyPwdContract.View {

    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;

    /**
     * Attached in initData; it answers through updateView.
     */
    private ModifyPwdPresenter mPresenter;

    @Override
    protected int layoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setTitle("设置");
    }

    @Override
    protected void initData() {
        mPresenter = new ModifyPwdPresenter();
        mPresenter.onAttach(this);
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.btn_ok, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                String oldPwd = etOldPwd.getText().toString();
                String newPwd = etNewPwd.getText().toString();
                // Both fields must be non-empty. Nothing here checks whether the new password
                // differs from the old one or is long enough.
                if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd)) {
                    toast("请输入原密码和新密码");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                // The new value goes under password, the same key RegisterActivity sends when it
                // sets a first password.
                map.put("oldPassword", oldPwd);
                map.put("password", newPwd);
                mPresenter.updatePassWord(map);
                break;
            case R.id.tv_logout:
                logout();
                break;
        }
    }

    /**
     * Same steps as MainActivity's LoginEvent handler, which does not get events while this screen
     * covers it: drop the push alias, clear the stored user, and restart at the login entry.
     */
    private void logout() {
        // With no stored user there is no id to unregister, so the alias step is skipped and only
        // the clearing and the restart run.
        if (UserKeeper.getInstance().getUserInfo() != null) {
            WorkUtils.handleAlias(UserKeeper.getInstance().getUserInfo().getId(), 1);
        }
        // This runs after the alias call, because that call still needs the id read from the
        // stored user.
        UserKeeper.getInstance().clearAll();
        Intent intent = new Intent(this, LoginFirstActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the current task before LoginFirstActivity
        // starts, so Back cannot return to MainActivity or to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void updateView() {
        // The presenter has already shown the server's message.
        finish();
    }
}
