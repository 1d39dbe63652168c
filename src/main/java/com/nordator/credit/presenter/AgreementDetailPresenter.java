/*
 * Loads one contract by id through the model and hands it to the view. bindModel supplies the
 * model that BasePresenter exposes as mModel. contract() shows loading and runs the model's
 * request composed with Transformer.schedule(). The WorkObserver callbacks then hide loading and
 * send mView either an error message or a parsed ContractBean.
 */
package com.nordator.credit.presenter;

import com.alibaba.fastjson.JSON;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.bean.ContractBean;
import com.nordator.credit.contract.AgreementDetailContract;
import com.nordator.credit.model.AgreementDetailModel;
import com.nordator.credit.retrofit.WorkObserver;

import flexible.xd.android_base.mvpBase.BasePresenter;
import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

public class AgreementDetailPresenter extends BasePresenter<AgreementDetailContract.View, AgreementDetailContract.Model> implements AgreementDetailContract.Presenter {

    @Override
    public AgreementDetailContract.Model bindModel() {
        return AgreementDetailModel.newInstance();
    }

    @Override
    public void contract(String id) {
        mView.showLoading();
        mModel.contract(id)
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
                        // A response that arrives but reports failure is shown through onError
                        // with the server's message, and the view gets no bean.
                        if (!response.isSuccess()) {
                            mView.onError(response.getMsg());
                            return;
                        }
                        // The payload's string form is parsed by fastjson into ContractBean.
                        mView.updateView(JSON.parseObject(response.getObj().toString(), ContractBean.class));
                    }
                });
    }
}
