/*
 * MVP contract for code requests and two login routes. code returns Observable<BaseMesBean>, while
 * loginMessage and login return Observable<LoginMessage> instead. The Presenter methods mirror all
 * three and return void, and the View learns of success only through loginSuccess and codeSuccess,
 * which carry no data.
 */
package com.nordator.credit.contract;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.bean.LoginMessage;

import flexible.xd.android_base.mvpBase.IBaseModel;
import flexible.xd.android_base.mvpBase.IBasePresenter;
import flexible.xd.android_base.mvpBase.IBaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface LoginContract {

    interface Model extends IBaseModel {
        // 获取短信验证码/获取语音验证
        Observable<BaseMesBean> code(Map<String,Object> map);
        // 通过短信验证码登录
        Observable<LoginMessage> loginMessage(Map<String,Object> map);
        // 通过密码登录
        Observable<LoginMessage> login(Map<String,Object> map);

    }

    interface View extends IBaseView {
        // 短信验证码登录成功
        void loginSuccess();
        // 获取短信验证码/获取语音验证码成功
        void codeSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        void code(Map<String,Object> map);
        void loginMessage(Map<String,Object> map);
        void login(Map<String,Object> map);
    }
}
