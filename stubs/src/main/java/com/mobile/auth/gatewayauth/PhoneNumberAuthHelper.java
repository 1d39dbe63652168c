/** Stand-in for Aliyun one-tap login's PhoneNumberAuthHelper: there is no carrier gateway, so the environment check reports support (code 600024), the number pre-fetch succeeds with the SIM operator's name, and getLoginToken answers code 600000 with a fresh local token. */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

public class PhoneNumberAuthHelper {
    private final Context context;
    private final PnsReporter reporter = new PnsReporter();
    private final TokenResultListener listener;

    private PhoneNumberAuthHelper(Context context, TokenResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(context, listener);
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String secret) {
    }

    public void checkEnvAvailable(int type) {
        answer("600024", "终端支持认证", null);
    }

    public void getLoginToken(Context context, int timeout) {
        answer("600000", "获取token成功", UUID.randomUUID().toString());
    }

    private void answer(String code, String msg, String token) {
        JSONObject ret = new JSONObject();
        ret.put("code", code);
        ret.put("msg", msg);
        ret.put("token", token);
        if (listener != null) {
            listener.onTokenSuccess(ret.toJSONString());
        }
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener preLoginListener) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        preLoginListener.onTokenSuccess(telephony == null ? "" : telephony.getSimOperatorName());
    }
}
