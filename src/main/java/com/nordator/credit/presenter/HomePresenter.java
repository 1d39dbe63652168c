/*
 * Loads the three home-screen data sets, the topic list, hot searches and credit trends, each with
 * a caller-built query map, and hands each to its own view method. Every method shows loading,
 * runs its model request composed with Transformer.schedule(), and hides loading in the
 * WorkObserver callback that fires. It then either reports the server message or parses the
 * payload into ListBean. The methods share no state beyond mView and mModel, so they can be called
 * in any order.
 */
package com.nordator.credit.presenter;

import com.alibaba.fastjson.JSON;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.contract.HomeContract;
import com.nordator.credit.model.HomeModel;
import com.nordator.credit.retrofit.WorkObserver;

import flexible.xd.android_base.mvpBase.BasePresenter;
import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class HomePresenter extends BasePresenter<HomeContract.View, HomeContract.Model> implements HomeContract.Presenter {

    @Override
    public HomeContract.Model bindModel() {
        return HomeModel.newInstance();
    }

    @Override
    public void selectCreditSpaceTopicList(Map<String, Object> map) {
        // Loading is shown and hidden per request, so if several of these requests run at once,
        // the first to finish calls hideLoading while the others are still pending.
        mView.showLoading();
        mModel.selectCreditSpaceTopicList(map)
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
                        // An unsuccessful response stops here after onError, leaving the topic
                        // view unchanged.
                        if (!response.isSuccess()) {
                            mView.onError(response.getMsg());
                            return;
                        }
                        // The payload is re-serialized with toJSONString and parsed into ListBean
                        // for updateTopicData.
                        mView.updateTopicData(JSON.parseObject(JSON.toJSONString(response.getObj()), ListBean.class));
                    }
                });
    }

    @Override
    public void selectHotSearchList(Map<String, Object> map) {
        mView.showLoading();
        mModel.selectHotSearchList(map)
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
                        if (!response.isSuccess()) {
                            mView.onError(response.getMsg());
                            return;
                        }
                        // Hot-search results go to updateHotData, kept apart from the topic and
                        // trend views.
                        mView.updateHotData(JSON.parseObject(JSON.toJSONString(response.getObj()), ListBean.class));
                    }
                });
    }

    @Override
    public void selectCreditTrendsList(Map<String, Object> map) {
        mView.showLoading();
        mModel.selectCreditTrendsList(map)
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
                        if (!response.isSuccess()) {
                            mView.onError(response.getMsg());
                            return;
                        }
                        // Trend results use the same ListBean type but their own updateTrendData,
                        // so the view can tell them apart from the other two lists.
                        mView.updateTrendData(JSON.parseObject(JSON.toJSONString(response.getObj()), ListBean.class));
                    }
                });
    }
}
