/*
 * Implements the login Model with three requests on the service object from RtfUtils.getRtf().
 * Each converts its parameter Map with WorkUtils.convertMapToBody before sending. The two login
 * calls return an Observable of LoginMessage, while code returns the common BaseMesBean.
 */
package com.nordator.credit.model;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.bean.LoginMessage;
import com.nordator.credit.contract.LoginContract;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.util.WorkUtils;

import io.reactivex.Observable;

import java.util.Map;

public class LoginModel implements LoginContract.Model {
    /**
     * The return type is LoginMessage rather than BaseMesBean, so callers read login results from
     * a separate response type.
     */
    @Override
    public Observable<LoginMessage> login(Map<String, Object> params) {
        return RtfUtils.getRtf().login(WorkUtils.convertMapToBody(params));
    }

    @Override
    public Observable<LoginMessage> loginMessage(Map<String, Object> params) {
        return RtfUtils.getRtf().loginMessage(WorkUtils.convertMapToBody(params));
    }

    /**
     * Unlike the two login calls, this one returns the shared BaseMesBean type.
     */
    @Override
    public Observable<BaseMesBean> code(Map<String, Object> params) {
        return RtfUtils.getRtf().code(WorkUtils.convertMapToBody(params));
    }

    /**
     * The factory sits after the overrides here, but it still just builds a new stateless
     * instance.
     */
    public static LoginModel newInstance() {
        return new LoginModel();
    }

}
