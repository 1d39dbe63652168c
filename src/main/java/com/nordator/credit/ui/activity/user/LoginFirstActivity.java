/*
 * mCheckListener is the one result listener given to PhoneNumberAuthHelper, so it handles both the
 * environment check and the token produced when btn_login calls getLoginToken. Code 600024 starts
 * number pre-fetching, and code 600000 hands the token to getData. getData exchanges the token at
 * oneKeyLogin, stores the login info and calls getUserInfo. getUserInfo saves the profile, closes
 * this screen, posts LoginRefreshEvent and opens MainActivity. The two requests are chained, and
 * the second starts only after the first succeeds.
 */
package com.nordator.credit.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.UserBean;
import com.nordator.credit.bean.event.LoginRefreshEvent;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.activity.MainActivity;
import com.nordator.credit.util.UserKeeper;
import com.nordator.credit.util.WorkUtils;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Entry screen for one-tap phone-number login through PhoneNumberAuthHelper. The SDK is set up
 * from initView.
 */
public class LoginFirstActivity extends WorkToolBarActivity {


    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_pre)
    TextView tvPre;

    /**
     * Receives every token result of mPhoneNumberAuthHelper, not only the environment check; the
     * token from getLoginToken also arrives here.
     */
    private TokenResultListener mCheckListener;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * Read only when btn_login is clicked; its checked state is the sole gate before a token
     * request.
     */
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    /**
     * Passed to setAuthSDKInfo through sdkInit each time initView runs.
     */
    public static final String AUTH_SECRET = "YOUR_AUTH_SECRET";

    /**
     * Set in sdkInit; onViewClicked and accelerateLoginPage use it, so both depend on initView
     * having run.
     */
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;

    @Override
    protected int layoutId() {
        return R.layout.activity_login_first;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Makes the status bar translucent and switches it to light-mode styling before the SDK
        // starts.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // Runs on every initView, so a recreated activity repeats the setup and makes a fresh
        // environment check.
        sdkInit(AUTH_SECRET);
    }

    /**
     * SDK初始化
     *
     * @param authSecret 鉴权密钥
     */
    public void sdkInit(String authSecret) {
        // Must exist before getInstance, which takes it as the listener. checkEnvAvailable reports
        // its result back through it.
        mCheckListener = new TokenResultListener() {


            @Override
            public void onTokenSuccess(String s) {
                try {
                    // The raw result is logged before parsing, so it is visible even if fromJson
                    // throws.
                    LogUtils.e("checkEnvAvailable：" + s);
                    // fromJson turns the callback string into a TokenRet; only its code and its
                    // token are used.
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    //环境检查支持,加速拉起登录页
                    if ("600024".equals(tokenRet.getCode())) {
                        // Pre-fetching gets 5000, the same value onViewClicked passes to
                        // getLoginToken.
                        accelerateLoginPage(5000);
                    } else if ("600000".equals(tokenRet.getCode())) {
                        // 一键登录取号成功，用网关token换取登录信息
                        getData(tokenRet.getToken());
                    }
                } catch (Exception e) {
                    // Any parse or handling error is printed here and not rethrown to the SDK.
                    e.printStackTrace();
                }

            }

            @Override
            public void onTokenFailed(String s) {
                // A failed environment check is only logged. No retry is made and the buttons
                // still work.
                LogUtils.e("checkEnvAvailable：" + s);

            }
        };

        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mCheckListener);
        // 打开日志开关
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        /*
         * 设置SDK密钥
         */
        mPhoneNumberAuthHelper.setAuthSDKInfo(authSecret);
        /*
          检查当前网络环境是否支持一键登录，结果通过回调返回。
         */
        mPhoneNumberAuthHelper.checkEnvAvailable(2);
    }

    /**
     * 预取号，加速拉起登录页
     *
     * @param timeOut 超时时间
     */
    public void accelerateLoginPage(int timeOut) {
        // The caller's timeOut is passed straight through. Both outcomes are only logged, and
        // login does not wait on them.
        mPhoneNumberAuthHelper.accelerateLoginPage(timeOut, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {
                LogUtils.e("预取号成功：" + vendor);
            }

            @Override
            public void onTokenFailed(String vendor, String s1) {
                LogUtils.e("预取号成功：" + s1);
            }
        });
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.btn_login, R.id.tv_service, R.id.tv_pre, R.id.tv_change})
    public void onViewClicked(View view) {
        Map<String, Object> hash = new HashMap<>();
        // Dispatches on the clicked view's id; the binding routes all four ids here.
        switch (view.getId()) {
            case R.id.btn_login:
                // Without the ticked box no token is requested; the result of getLoginToken
                // arrives later in mCheckListener as code 600000.
                if (cbCheck.isChecked()) {
                    mPhoneNumberAuthHelper.getLoginToken(this, 5000);
                } else {
                    toast("您需同意并勾选下方勾选按钮，方可继续使用");
                }


                break;
            case R.id.tv_service:
                startActivity(UserServerActivity.class);
                break;
            case R.id.tv_pre:
                startActivity(UserPrivacyActivity.class);
                break;
            case R.id.tv_change:
                startActivity(LoginActivity.class);
                break;
        }
    }

    /**
     * Called only from getData after oneKeyLogin succeeds. On success the profile is stored before
     * the finish, the event and the MainActivity start, so anything reacting to LoginRefreshEvent
     * can already read it.
     */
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

                        UserBean userBean = JSON.parseObject(JSON.toJSONString(userInfoBaseBean.getObj()), UserBean.class);
                        UserKeeper.getInstance().keepUserInfo(userBean);
                        // finish only schedules the close, so the event post and startActivity
                        // below still run from this activity.
                        finish();
                        EventBus.getDefault().post(new LoginRefreshEvent());
                        startActivity(MainActivity.class);
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }

                    @Override
                    public void onFail(String message) {
                        // A network failure is only toasted; the user stays on this screen and can
                        // tap login again.
                        toast(message);
                    }
                });
    }

    /**
     * Exchanges the gateway token for login info. A business failure shows the server message and
     * stops the chain before any user info is requested.
     */
    private void getData(String token) {
        Map<String, Object> hash = new HashMap<>();
        // The token is sent under "accessToken" in a request body built by WorkUtils.
        hash.put("accessToken", token);
        RtfUtils.getRtf().oneKeyLogin(WorkUtils.convertMapToBody(hash))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        if (!baseMesBean.isSuccess()) {
                            toast(baseMesBean.getMsg());
                            return;
                        }
                        // Stored like the login info of LoginPresenter, so later calls send it.
                        UserKeeper.getInstance().keepLoginInfo(baseMesBean.getObj().toString());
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


}
