/*
 * Handles sign-in and the request for a code. login and loginMessage call different model methods
 * but treat the reply the same way. On success the returned login object is stored in the
 * UserKeeper singleton and the view gets loginSuccess; otherwise the server message goes to
 * onError. code uses only the reply's flag and message, reporting codeSuccess or the message.
 * Every path hides the loading indicator shown at the start.
 */
package com.nordator.credit.presenter;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.bean.LoginMessage;
import com.nordator.credit.contract.LoginContract;
import com.nordator.credit.model.LoginModel;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.util.UserKeeper;

import flexible.xd.android_base.mvpBase.BasePresenter;
import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.View, LoginContract.Model>  implements LoginContract.Presenter {

    /**
     * The map is forwarded unchanged to mModel.login, and the reply arrives already typed as
     * LoginMessage, so no JSON conversion is needed.
     */
    @Override
    public void login(Map<String, Object> map) {
        mView.showLoading();
        mModel.login(map)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<LoginMessage>() {
                    @Override
                    public void onFail(String error) {
                        // A transport-level failure only reports the error string; nothing is
                        // stored in UserKeeper.
                        mView.hideLoading();
                        mView.onError(error);
                    }

                    @Override
                    public void onSuccess(LoginMessage data) {
                        mView.hideLoading();
                        if (data.isSuccess()) {
                            // The login info is stored before loginSuccess is called, so it is
                            // already in place when the view reacts.
                            UserKeeper.getInstance().keepLoginInfo(data.getObj());
                            mView.loginSuccess();
                        } else {
                            // A reply with the success flag unset leaves the stored login info
                            // untouched and shows the server message.
                            mView.onError(data.getMsg());
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }
                });

    }

    /**
     * Uses the same reply handling as login, including storing the info in UserKeeper; only the
     * model endpoint differs.
     */
    @Override
        public void loginMessage(Map<String, Object> map) {
        mView.showLoading();
        mModel.loginMessage(map)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<LoginMessage>() {
                    @Override
                    public void onFail(String error) {
                        mView.hideLoading();
                        mView.onError(error);
                    }

                    @Override
                    public void onSuccess(LoginMessage data) {
                        mView.hideLoading();
                        if (data.isSuccess()) {
                            UserKeeper.getInstance().keepLoginInfo(data.getObj());
                            mView.loginSuccess();
                        } else {
                            mView.onError(data.getMsg());
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }
                });

    }

    /**
     * Nothing from this reply is kept; only its success flag and message decide whether
     * codeSuccess or onError is called.
     */
    @Override
    public void code(Map<String, Object> map) {
        mView.showLoading();
        mModel.code(map)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String error) {
                        mView.hideLoading();
                        mView.onError(error);

                    }

                    @Override
                    public void onSuccess(BaseMesBean data) {
                        mView.hideLoading();
                        if (data.isSuccess()) {
                            mView.codeSuccess();
                        } else {
                            mView.onError(data.getMsg());
                        }

                    }

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }
                });
    }


    /**
     * Supplies this presenter's model from LoginModel.newInstance().
     */
    @Override
    public LoginContract.Model bindModel() {
        return LoginModel.newInstance();
    }
}
