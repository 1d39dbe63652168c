/*
 * Fetches credit-space and credit-trend lists with caller-built query maps and delivers both to
 * the view as ListBean. Each method shows loading and runs its model request composed with
 * Transformer.schedule(). Loading is hidden in whichever WorkObserver callback fires, which then
 * reports either the server message or the parsed list.
 */
package com.nordator.credit.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.contract.CreditSpaceContract;
import com.nordator.credit.model.CreditSpaceModel;
import com.nordator.credit.retrofit.WorkObserver;

import flexible.xd.android_base.mvpBase.BasePresenter;
import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CreditSpacePresenter extends BasePresenter<CreditSpaceContract.View, CreditSpaceContract.Model> implements CreditSpaceContract.Presenter {

    @Override
    public CreditSpaceContract.Model bindModel() {
        return CreditSpaceModel.newInstance();
    }


    @Override
    public void selectCreditSpaceList(Map<String, Object> map) {
        mView.showLoading();
        mModel.selectCreditSpaceList(map)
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
                        // The payload is re-serialized with toJSONString and parsed into ListBean,
                        // rather than taken from getObj().toString().
                        mView.updateData(JSON.parseObject(JSON.toJSONString(response.getObj()), ListBean.class));
                    }
                });
    }

    /**
     * Trend results go to the same updateData as selectCreditSpaceList, so a view that triggers
     * both receives them through one method in whatever order the responses arrive.
     */
    @Override
    public void selectCreditTrendsList(Map<String, Object> map) {
        mView.showLoading();
        // Writes a fixed marker to the debug log under the tag "flex" before the request starts.
        Log.d("flex", "=======");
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
                        // A failed response reports the server message and skips updateData.
                        if (!response.isSuccess()) {
                            mView.onError(response.getMsg());
                            return;
                        }
                        mView.updateData(JSON.parseObject(JSON.toJSONString(response.getObj()), ListBean.class));
                    }
                });
    }
}
