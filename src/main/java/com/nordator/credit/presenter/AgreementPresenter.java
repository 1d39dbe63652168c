/*
 * Fetches two company lists, honors and contracts, with a caller-built query map and gives each to
 * the view as a ListBean. Both methods follow the same path: show loading, run the model request
 * composed with Transformer.schedule(), and hide loading in whichever WorkObserver callback fires.
 * They then either report an error message or parse the payload. Both deliver to the same
 * updateData, so the call alone does not tell the view which list arrived.
 */
package com.nordator.credit.presenter;

import com.alibaba.fastjson.JSON;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.contract.AgreementContract;
import com.nordator.credit.model.AgreementModel;
import com.nordator.credit.retrofit.WorkObserver;

import flexible.xd.android_base.mvpBase.BasePresenter;
import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AgreementPresenter extends BasePresenter<AgreementContract.View, AgreementContract.Model> implements AgreementContract.Presenter {

    @Override
    public AgreementContract.Model bindModel() {
        return AgreementModel.newInstance();
    }

    @Override
    public void findCompanyHonorList(Map<String, Object> map) {
        mView.showLoading();
        mModel.findCompanyHonorList(map)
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
                        // On a response marked unsuccessful, the server message is shown and
                        // nothing is parsed.
                        if (!response.isSuccess()) {
                            mView.onError(response.getMsg());
                            return;
                        }
                        // getObj() is turned into text with toString() and parsed by fastjson into
                        // ListBean before it reaches updateData.
                        mView.updateData(JSON.parseObject(response.getObj().toString(), ListBean.class));
                    }
                });
    }

    @Override
    public void findCompanyContractList(Map<String, Object> map) {
        // Same flow as findCompanyHonorList; only the model call differs.
        mView.showLoading();
        mModel.findCompanyContractList(map)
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
                        // An unsuccessful response shows the server's message and returns here,
                        // so the view receives no new data.
                        if (!response.isSuccess()) {
                            mView.onError(response.getMsg());
                            return;
                        }
                        // Contract results are parsed into the same ListBean type as honor
                        // results.
                        mView.updateData(JSON.parseObject(response.getObj().toString(), ListBean.class));
                    }
                });
    }
}
