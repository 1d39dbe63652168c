/*
 * Sends a password change request and reports the outcome. updatePassWord shows loading and calls
 * the model. When the reply arrives it hides loading and passes the server message to onError
 * whatever the success flag. It calls updateView only when the flag is set. bindModel provides the
 * model.
 */
package com.nordator.credit.presenter;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.contract.ModifyPwdContract;
import com.nordator.credit.model.ModifyPwdModel;
import com.nordator.credit.retrofit.WorkObserver;

import flexible.xd.android_base.mvpBase.BasePresenter;
import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ModifyPwdPresenter extends BasePresenter<ModifyPwdContract.View, ModifyPwdContract.Model> implements  ModifyPwdContract.Presenter  {
    /**
     * The map is passed to the model unchanged; a transport failure reports only the error string
     * and never calls updateView.
     */
    @Override
    public void updatePassWord(Map<String, Object> map) {
        mView.showLoading();
        mModel.updatePassWord(map)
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
                        // The message is shown before the success check, so on success the view
                        // gets onError with the server text first and then updateView.
                        mView.onError(data.getMsg());
                        if (data.isSuccess()){
                            mView.updateView();
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }
                });
    }

    /**
     * Supplies this presenter's model from ModifyPwdModel.newInstance().
     */
    @Override
    public ModifyPwdContract.Model bindModel() {
        return ModifyPwdModel.newInstance();
    }
}
