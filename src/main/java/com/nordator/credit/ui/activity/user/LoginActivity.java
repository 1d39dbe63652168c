/*
 * Runs a login screen that offers two modes, password login or SMS-code login, and hands each
 * request to LoginPresenter, which reports back through loginSuccess and codeSuccess. The field
 * mLoginType holds the current mode and is shared by the toggle branch and the login branch of
 * onViewClicked: it decides which inputs are visible and which presenter call is made. After a
 * successful login the user profile is fetched, stored in UserKeeper and announced with a
 * LoginRefreshEvent, and then MainActivity is opened. No login or code request is sent unless the
 * agreement checkbox is ticked.
 */
package com.nordator.credit.ui.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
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

public class LoginActivity extends WorkToolBarActivity implements LoginContract.View {


    /**
     * Created and attached in initData, and used by the login and code-request branches of
     * onViewClicked, so those clicks rely on initData having already run.
     */
    private LoginPresenter mPresenter;
    @BindView(R.id.et_account_pwd)
    EditText etAccountPwd;
    @BindView(R.id.et_account_code)
    EditText etAccountCode;
    @BindView(R.id.etv_password)
    EditText etvPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;

    private int mLoginType = 1;//1密码2验证码登录
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_pwd)
    TextView tvPwd;
    @BindView(R.id.tv_code_des)
    TextView tvCodeDes;
    @BindView(R.id.etv_code)
    EditText etvCode;
    @BindView(R.id.rv_code)
    RelativeLayout rvCode;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_pre)
    TextView tvPre;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;

    @Override
    protected int layoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The screen starts in SMS-code mode, overriding the field's initial value. These
        // visibility settings repeat the case-1 branch of the toggle in onViewClicked, so both
        // places must be changed together. The label shows the mode the user can switch to, not
        // the current one.
        mLoginType = 2;
        tvCodeDes.setVisibility(View.VISIBLE);
        etAccountCode.setVisibility(View.VISIBLE);
        etAccountPwd.setVisibility(View.GONE);
        etvPassword.setVisibility(View.GONE);
        rvCode.setVisibility(View.VISIBLE);
        tvLoginType.setText("密码登录");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        mPresenter = new LoginPresenter();
        // Attaching gives the presenter this view, so it can call loginSuccess and codeSuccess
        // back.
        mPresenter.onAttach(this);
    }

    @OnClick({R.id.btn_login, R.id.tv_code, R.id.tv_register, R.id.tv_service, R.id.tv_pre, R.id.tv_login_type})
    public void onViewClicked(View view) {
        // A new map is built for each click; only the login and code-request branches fill it, and
        // the other branches ignore it.
        Map<String, Object> hash = new HashMap<>();
        switch (view.getId()) {
            case R.id.btn_login:
                // This checkbox gates both login modes: while it is unticked, only a toast is
                // shown.
                if (cbCheck.isChecked()) {
                    // Value 1 reads the password-mode fields; any other value takes the code path.
                    // For example, right after initView mLoginType is 2, so the first press reads
                    // etAccountCode and etvCode.
                    if (mLoginType == 1) {
                        //密码登录
                        String name = etAccountPwd.getText().toString();
                        String pwd = etvPassword.getText().toString();
                        // Only emptiness is checked here; the phone-format check is applied only
                        // when a code is requested.
                        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
                            toast("请输入正确的账户或者密码");
                            return;
                        }

                        hash.put("phone", name);
                        hash.put("password", pwd);
                        mPresenter.login(hash);
                    } else {
                        //验证码登录
                        String phone = etAccountCode.getText().toString();
                        String code = etvCode.getText().toString();
                        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                            toast("请输入正确的手机号或者验证码");
                            return;
                        }

                        // The parameter keys are passed to the presenter as they stand, so they
                        // must match what LoginPresenter sends to the server.
                        hash.put("identifyCode", code);
                        hash.put("phone", phone);
                        mPresenter.loginMessage(hash);
                    }


                } else {
                    toast("您需同意并勾选下方勾选按钮，方可继续使用");
                }


                break;
            case R.id.tv_code:
                // This reads the same phone field as code login, so the code is sent to the number
                // that will be used to log in.
                String phone = etAccountCode.getText().toString();
                // Either an empty or a badly formatted number returns before the presenter is
                // called, so no countdown starts.
                if (TextUtils.isEmpty(phone) || !RegexUtils.isMobileSimple(phone)) {
                    toast("请输入正确的手机号");
                    return;
                }


                hash.put("phone", phone);
                // A confirmed send comes back through codeSuccess, which starts the countdown.
                mPresenter.code(hash);

                break;
            case R.id.tv_register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.tv_service:
                startActivity(UserServerActivity.class);
                break;
            case R.id.tv_pre:
                startActivity(UserPrivacyActivity.class);
                break;
            case R.id.tv_login_type:
                // Each press flips the mode between 1 and 2 and swaps the visible inputs.
                // tvCodeDes becomes INVISIBLE rather than GONE, so it keeps its layout space,
                // while the other hidden views collapse.
                switch (mLoginType) {
                    case 1:
                        mLoginType = 2;
                        tvCodeDes.setVisibility(View.VISIBLE);
                        etAccountCode.setVisibility(View.VISIBLE);
                        etAccountPwd.setVisibility(View.GONE);
                        etvPassword.setVisibility(View.GONE);
                        rvCode.setVisibility(View.VISIBLE);
                        tvLoginType.setText("密码登录");
                        break;
                    case 2:
                        mLoginType = 1;
                        tvCodeDes.setVisibility(View.INVISIBLE);
                        etAccountCode.setVisibility(View.GONE);
                        etAccountPwd.setVisibility(View.VISIBLE);
                        etvPassword.setVisibility(View.VISIBLE);
                        rvCode.setVisibility(View.GONE);
                        tvLoginType.setText("验证码登录");


                        break;
                }
                break;
        }
    }

    @Override
    public void loginSuccess() {
        // A successful login response alone does not leave the screen; the profile must load
        // first.
        getUserInfo();
    }

    private void getUserInfo() {
        // The request is composed with Transformer.schedule before subscribing, and its result
        // arrives in onSuccess or onFail of the WorkObserver.
        RtfUtils.getRtf().getUserForView()
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onSuccess(BaseMesBean userInfoBaseBean) {
                        // A failed profile response leaves the user on the login screen with the
                        // server's message.
                        if (!userInfoBaseBean.isSuccess()) {
                            toast(userInfoBaseBean.getMsg());
                            return;
                        }

                        // Serializing getObj() to a JSON string and parsing it back converts
                        // whatever object the response holds into a UserBean.
                        UserBean userBean = JSON.parseObject(JSON.toJSONString(userInfoBaseBean.getObj()), UserBean.class);
                        // The user is kept before the event is posted, so any subscriber that
                        // reads UserKeeper while handling LoginRefreshEvent sees the new profile.
                        UserKeeper.getInstance().keepUserInfo(userBean);
                        // finish only marks this activity as finishing, so the following post and
                        // startActivity still run.
                        finish();
                        EventBus.getDefault().post(new LoginRefreshEvent());
                        startActivity(MainActivity.class);
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }

                    @Override
                    public void onFail(String message) {
                        // On failure the message is shown and the user stays on the login screen.
                        toast(message);
                    }
                });
    }

    @Override
    public void codeSuccess() {
        // The countdown runs on tvCode, the same view that requests a code, and starts only after
        // the server confirms the send.
        WorkUtils.startCountDown(tvCode, 60000L, 1000, 0);
        ToastUtils.showShort("发送成功");
    }

    private void getData() {


    }


}
