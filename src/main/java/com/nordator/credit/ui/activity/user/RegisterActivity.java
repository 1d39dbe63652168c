/*
 * Signs up a phone number through a chain of requests. A tap on tv_code checks the number and asks
 * LoginPresenter for an SMS code, and codeSuccess then starts a 60-second countdown on that
 * button. A tap on btn_ok stores the typed password in mPwd and sends the phone and code to
 * loginMessage. The presenter answers with loginSuccess, which posts mPwd to updatePassWord, and
 * only a successful answer leads to getUserInfo. That step saves the profile in UserKeeper, closes
 * this screen, posts LoginRefreshEvent and opens MainActivity. A failure in the password or
 * profile step shows a toast and leaves the screen open.
 */
package com.nordator.credit.ui.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.UserBean;
import com.nordator.credit.bean.event.LoginRefreshEvent;
import com.nordator.credit.contract.LoginContract;
import com.nordator.credit.presenter.LoginPresenter;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.activity.MainActivity;
import com.nordator.credit.util.UserKeeper;
import com.nordator.credit.util.WorkUtils;

import flexible.xd.android_base.network.rtfhttp.Transformer;
import flexible.xd.android_base.utils.RegexUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册. There is no register endpoint: the SMS-code login creates the account for a new number,
 * then the chosen password is set through updatePassWord, so the password login works afterwards.
 */
public class RegisterActivity extends WorkToolBarActivity implements LoginContract.View {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_code)
    TextView tvCode;

    /**
     * Created and attached in initData. It reports back through codeSuccess and loginSuccess,
     * which this activity implements from LoginContract.View.
     */
    private LoginPresenter mPresenter;
    /**
     * Holds the password read when btn_ok is tapped until loginSuccess sends it, because the login
     * answer arrives only after onViewClicked has returned.
     */
    private String mPwd;

    @Override
    protected int layoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setTitle("注册");
    }

    @Override
    protected void initData() {
        mPresenter = new LoginPresenter();
        mPresenter.onAttach(this);
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.tv_code, R.id.btn_ok})
    public void onViewClicked(View view) {
        // Each tap builds a new map, so keys from the other branch never end up in a request.
        Map<String, Object> hash = new HashMap<>();
        String phone = etPhone.getText().toString();
        switch (view.getId()) {
            case R.id.tv_code:
                // Only the code request checks the number against RegexUtils.isMobileSimple. The
                // btn_ok branch checks only that the fields are not empty and leaves the format to
                // the server.
                if (TextUtils.isEmpty(phone) || !RegexUtils.isMobileSimple(phone)) {
                    toast("请输入正确的手机号");
                    return;
                }
                hash.put("phone", phone);
                mPresenter.code(hash);
                break;
            case R.id.btn_ok:
                String code = etCode.getText().toString();
                mPwd = etPwd.getText().toString();
                // All three fields must be non-empty. The password gets no length or format check
                // here, so a single space passes.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || TextUtils.isEmpty(mPwd)) {
                    toast("请输入手机号、验证码和密码");
                    return;
                }
                hash.put("identifyCode", code);
                hash.put("phone", phone);
                // Only phone and identifyCode are sent here. The password waits in mPwd until
                // loginSuccess.
                mPresenter.loginMessage(hash);
                break;
        }
    }

    @Override
    public void loginSuccess() {
        // The login info is stored by the presenter, so this request already carries the new token.
        Map<String, Object> hash = new HashMap<>();
        // Neither the phone nor a user id is sent, so the password goes to whichever account the
        // preceding login opened.
        hash.put("password", mPwd);
        RtfUtils.getRtf().updatePassWord(WorkUtils.convertMapToBody(hash))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        // A refused update stops the chain here, so the profile is never fetched
                        // and the screen stays open.
                        if (!baseMesBean.isSuccess()) {
                            toast(baseMesBean.getMsg());
                            return;
                        }
                        // The profile is fetched only after the password has been accepted.
                        getUserInfo();
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }

    private void getUserInfo() {
        RtfUtils.getRtf().getUserForView()
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onSuccess(BaseMesBean userInfoBaseBean) {
                        if (!userInfoBaseBean.isSuccess()) {
                            toast(userInfoBaseBean.getMsg());
                            return;
                        }
                        // Writing getObj to a JSON string and parsing it back turns whatever
                        // structure fastjson produced into a typed UserBean.
                        UserBean userBean = JSON.parseObject(JSON.toJSONString(userInfoBaseBean.getObj()), UserBean.class);
                        // The user is saved before the event below is posted, so any screen that
                        // reacts to LoginRefreshEvent can already read the new user from
                        // UserKeeper.
                        UserKeeper.getInstance().keepUserInfo(userBean);
                        finish();
                        EventBus.getDefault().post(new LoginRefreshEvent());
                        startActivity(MainActivity.class);
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }

    @Override
    public void codeSuccess() {
        // Counts 60000 ms down on tv_code in 1000 ms steps, which is sixty ticks in all.
        WorkUtils.startCountDown(tvCode, 60000L, 1000, 0);
        ToastUtils.showShort("发送成功");
    }
}
