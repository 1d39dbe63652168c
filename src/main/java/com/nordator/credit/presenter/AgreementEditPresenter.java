/*
 * Submits a company contract form, given as a key-value map, through the model and reports the
 * outcome to the view. saveCompanyContract shows loading and runs the model request composed with
 * Transformer.schedule(). The WorkObserver callbacks hide loading before reporting.
 */
package com.nordator.credit.presenter;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.contract.AgreementEditContract;
import com.nordator.credit.model.AgreementEditModel;
import com.nordator.credit.retrofit.WorkObserver;

import flexible.xd.android_base.mvpBase.BasePresenter;
import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AgreementEditPresenter extends BasePresenter<AgreementEditContract.View, AgreementEditContract.Model> implements AgreementEditContract.Presenter {

    @Override
    public AgreementEditContract.Model bindModel() {
        return AgreementEditModel.newInstance();
    }

    @Override
    public void saveCompanyContract(Map<String, Object> map) {
        mView.showLoading();
        mModel.saveCompanyContract(map)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onFail(String msg) {
                        mView.hideLoading();
                        mView.onError(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean response) {
                        mView.hideLoading();
                        // The server's message goes to onError on every received response,
                        // successful or not, so the view shows it either way; updateSuccess is
                        // added only when isSuccess is true.
                        mView.onError(response.getMsg());
                        if (response.isSuccess()) {
                            mView.updateSuccess();
                        }
                    }
                });
    }
}
