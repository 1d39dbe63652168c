/*
 * Fetches two list payloads for the view behind SignFirstContract, one from selectSupplyList and
 * one from listDemand. Each method shows a loading state, runs the model's Observable through
 * Transformer.schedule(), and subscribes a WorkObserver. The observer's callbacks clear the
 * loading state, then either deliver a parsed ListBean or report an error message. mView and
 * mModel are inherited from BasePresenter. Both methods end in updateData, so the view cannot tell
 * from the callback which request produced the list.
 */
package com.nordator.credit.presenter;

import com.alibaba.fastjson.JSON;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.contract.SignFirstContract;
import com.nordator.credit.model.SignFirstModel;
import com.nordator.credit.retrofit.WorkObserver;

import flexible.xd.android_base.mvpBase.BasePresenter;
import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SignFirstPresenter extends BasePresenter<SignFirstContract.View, SignFirstContract.Model>
        implements SignFirstContract.Presenter {
    /**
     * Supplies a SignFirstModel from its static factory; the maps given to the methods below are
     * passed to it unchanged.
     */
    @Override
    public SignFirstContract.Model bindModel() {
        return SignFirstModel.newInstance();
    }

    @Override
    public void selectSupplyList(Map<String, Object> map) {
        // Loading is shown before subscribing, and both callbacks below hide it first, so any
        // outcome reaching onFail or onSuccess leaves the indicator cleared.
        mView.showLoading();
        mModel.selectSupplyList(map).compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String msg) {
                        mView.hideLoading();
                        mView.onError(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean t) {
                        mView.hideLoading();
                        if (t.isSuccess()) {
                            // The payload is rebuilt from obj's string form; a null obj would
                            // throw at toString before updateData is reached.
                            ListBean listBean = JSON.parseObject(t.getObj().toString(), ListBean.class);
                            mView.updateData(listBean);
                        } else {
                            mView.onError(t.getMsg());
                        }
                    }

                    // The Disposable is not kept, so this presenter holds no handle for cancelling
                    // the request.
                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }

    @Override
    public void listDemand(Map<String, Object> map) {
        mView.showLoading();
        mModel.listDemand(map).compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String msg) {
                        mView.hideLoading();
                        mView.onError(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean t) {
                        mView.hideLoading();
                        // Same as selectSupplyList: a reply with isSuccess false goes to onError
                        // with the server's msg, not to onFail.
                        if (t.isSuccess()) {
                            ListBean listBean = JSON.parseObject(t.getObj().toString(), ListBean.class);
                            mView.updateData(listBean);
                        } else {
                            mView.onError(t.getMsg());
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }
}
