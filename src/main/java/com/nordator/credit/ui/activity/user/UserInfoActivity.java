/*
 * Shows the stored user's name in an editable field and the company as read-only text, and saves
 * an edited name. initData reads the user from UserKeeper once into mUser. onClick sends that
 * user's id with the trimmed name to userUpdateOne while a loading indicator shows, displays the
 * server's message, and closes the screen only on success. The save does not change mUser itself.
 */
package com.nordator.credit.ui.activity.user;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.UserBean;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.util.UserKeeper;
import com.nordator.credit.util.WorkUtils;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人信息: shows the stored user and saves a new name through userUpdateOne. MineFragment reloads
 * the user when it resumes, so the new name shows there after this screen closes.
 */
public class UserInfoActivity extends WorkToolBarActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_company)
    TextView tvCompany;

    /**
     * A snapshot taken in initData; its id picks the record that onClick updates.
     */
    private UserBean mUser;

    @Override
    protected int layoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setTitle("个人信息");
    }

    @Override
    protected void initData() {
        // Requires a stored user: with none, mUser is null and the next line throws.
        mUser = UserKeeper.getInstance().getUserInfo();
        etName.setText(mUser.getUserName());
        tvCompany.setText(mUser.getCompanyName());
    }

    @Override
    protected void initEvent() {

    }

    @OnClick(R.id.btn_ok)
    public void onClick() {
        // The name is trimmed first, so a name made only of spaces counts as empty and is
        // rejected.
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast("请输入姓名");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", mUser.getId());
        map.put("userName", name);
        // Both callbacks call hideLoading, so the indicator goes away on success and on failure
        // alike.
        showLoading();
        RtfUtils.getRtf().userUpdateOne(WorkUtils.convertMapToBody(map))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String errorMsg) {
                        hideLoading();
                        toast(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean value) {
                        hideLoading();
                        // The message shows in both cases. A refused save keeps the screen open so
                        // the name can be corrected.
                        toast(value.getMsg());
                        if (value.isSuccess()) {
                            finish();
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }
}
