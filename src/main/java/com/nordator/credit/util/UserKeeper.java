/*
 * Keeps the session in a key-value store obtained from SPUtils under the name UserKeeper, behind a
 * lazily created singleton. The store holds three things: the raw login string, the user bean as
 * JSON, and a first-login flag. The login string doubles as the token. clearAll empties the login
 * and user data but leaves the flag.
 */
package com.nordator.credit.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.nordator.credit.bean.LoginInfo;
import com.nordator.credit.bean.UserBean;

import flexible.xd.android_base.utils.SPUtils;

public class UserKeeper {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile UserKeeper keeper;
    private SPUtils sp = SPUtils.getInstance("UserKeeper");

    private final String LOGIN_INFO = "_LOGIN_INFO";
    private final String USER_INFO = "_USER_INFO";
    private final String FIRST_LOGIN = "_FIRST_LOGIN";

    private UserKeeper() {
    }

    public static UserKeeper getInstance() {
        if (null == keeper) {
            synchronized (UserKeeper.class) {
                if (null == keeper) {
                    keeper = new UserKeeper();
                }
            }
        }

        return keeper;
    }

    public void keepLoginInfo(String info) {
        sp.put(LOGIN_INFO, info);
    }

    public LoginInfo getLoginInfo() {
        return JSON.parseObject(sp.getString(LOGIN_INFO), LoginInfo.class);
    }

    public String getToken() {
        String buildToken = sp.getString(LOGIN_INFO);
        // Only a null read falls back to the fixed default; the empty string written by clearAll
        // is returned as it is.
        buildToken = null == buildToken ? "YW5kcm9pZDphbmRyb2lk" : buildToken;
        return buildToken;
    }

    public void keepUserInfo(UserBean bean) {
        sp.put(USER_INFO, JSON.toJSONString(bean));
    }

    public UserBean getUserInfo() {
        String temp = sp.getString(USER_INFO);
        // Empty or missing data, as after clearAll, gives null instead of being parsed.
        if (TextUtils.isEmpty(temp)) {
            return null;
        } else {
            return JSON.parseObject(temp, UserBean.class);
        }
    }

    public void keepFirstLogin(boolean first) {
        sp.put(FIRST_LOGIN, first);
    }

    public boolean getFirstLogin() {
        return sp.getBoolean(FIRST_LOGIN, true);
    }

    public void clearFirstLogin() {
        sp.put(FIRST_LOGIN, true);
    }

    public void clearAll() {
        sp.put(LOGIN_INFO, "");
        sp.put(USER_INFO, "");
    }
}
