/*
 * Loads six list queries for the view behind SupplyAndNeedContract, covering demand, supply,
 * abutment and collection lists. Every public method follows one pattern: show loading, pass the
 * caller's map straight to the matching model method, compose Transformer.schedule(), and
 * subscribe a WorkObserver. A successful reply has its obj field parsed into a ListBean and sent
 * to updateDemand, whichever list was asked for. Because of this, the view must track from its own
 * state which request is outstanding. A failed reply or a transport error goes to onError with a
 * message.
 */
package com.nordator.credit.presenter;

import com.alibaba.fastjson.JSON;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.contract.SupplyAndNeedContract;
import com.nordator.credit.model.SupplyAndNeedModel;
import com.nordator.credit.retrofit.WorkObserver;

import flexible.xd.android_base.mvpBase.BasePresenter;
import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SupplyAndNeedPresenter extends BasePresenter<SupplyAndNeedContract.View, SupplyAndNeedContract.Model>
        implements SupplyAndNeedContract.Presenter {
    /**
     * Returns the model from SupplyAndNeedModel's static factory; every request method below calls
     * through it.
     */
    @Override
    public SupplyAndNeedContract.Model bindModel() {
        return SupplyAndNeedModel.newInstance();
    }

    @Override
    public void listMyDemand(Map<String, Object> map) {
        // Shown before the request starts; both onFail and onSuccess hide it as their first step,
        // so even a parse exception after hideLoading leaves the indicator off.
        mView.showLoading();
        mModel.listMyDemand(map).compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String msg) {
                        mView.hideLoading();
                        mView.onError(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean t) {
                        mView.hideLoading();
                        // isSuccess is the server's flag inside a delivered reply; false means the
                        // call got a response, and its msg is shown instead of a list.
                        if (t.isSuccess()) {
                            // obj is serialized back to JSON text with toJSONString before
                            // parsing, so whatever type fastjson gave it is turned into JSON and
                            // bound to ListBean fields by name.
                            ListBean listBean = JSON.parseObject(JSON.toJSONString(t.getObj()), ListBean.class);
                            // All six methods report through this one view method, including the
                            // supply and collection lists.
                            mView.updateDemand(listBean);
                        } else {
                            mView.onError(t.getMsg());
                        }
                    }

                    // The Disposable is discarded, so nothing here can cancel a request that is
                    // still running.
                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }

    @Override
    public void selectAbutmentDemandList(Map<String, Object> map) {
        mView.showLoading();
        // Same flow as listMyDemand; only the model call differs.
        mModel.selectAbutmentDemandList(map).compose(Transformer.schedule())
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
                            ListBean listBean = JSON.parseObject(JSON.toJSONString(t.getObj()), ListBean.class);
                            mView.updateDemand(listBean);
                        } else {
                            mView.onError(t.getMsg());
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }

    @Override
    public void selectMySupplyList(Map<String, Object> map) {
        mView.showLoading();
        // A supply list, yet the result still goes to updateDemand below, like the demand queries.
        mModel.selectMySupplyList(map).compose(Transformer.schedule())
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
                            ListBean listBean = JSON.parseObject(JSON.toJSONString(t.getObj()), ListBean.class);
                            mView.updateDemand(listBean);
                        } else {
                            mView.onError(t.getMsg());
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }

    @Override
    public void selectAbutmentSupplyList(Map<String, Object> map) {
        mView.showLoading();
        mModel.selectAbutmentSupplyList(map).compose(Transformer.schedule())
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
                            ListBean listBean = JSON.parseObject(JSON.toJSONString(t.getObj()), ListBean.class);
                            mView.updateDemand(listBean);
                        } else {
                            mView.onError(t.getMsg());
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }

    @Override
    public void getMyDemandCollection(Map<String, Object> map) {
        mView.showLoading();
        // Collection queries share the identical parse path and the same single view callback.
        mModel.getMyDemandCollection(map).compose(Transformer.schedule())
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
                            ListBean listBean = JSON.parseObject(JSON.toJSONString(t.getObj()), ListBean.class);
                            mView.updateDemand(listBean);
                        } else {
                            mView.onError(t.getMsg());
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }

    @Override
    public void getMySupplyCollection(Map<String, Object> map) {
        mView.showLoading();
        // Like the other five, it passes map unchanged; any query parameters must already be in
        // it, since the presenter adds none.
        mModel.getMySupplyCollection(map).compose(Transformer.schedule())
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
                            ListBean listBean = JSON.parseObject(JSON.toJSONString(t.getObj()), ListBean.class);
                            mView.updateDemand(listBean);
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
