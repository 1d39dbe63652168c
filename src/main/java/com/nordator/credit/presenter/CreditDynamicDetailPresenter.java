/*
 * Loads one credit-space entry using a caller-built map and gives it to the view as a
 * DynamicDetailBean. The request shows loading and runs through the model composed with
 * Transformer.schedule(). Each WorkObserver callback hides loading before reporting an error or
 * the result.
 */
package com.nordator.credit.presenter;

import com.alibaba.fastjson.JSON;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.bean.DynamicDetailBean;
import com.nordator.credit.contract.CreditDynamicDetailContract;
import com.nordator.credit.model.CreditDynamicDetailModel;
import com.nordator.credit.retrofit.WorkObserver;

import flexible.xd.android_base.mvpBase.BasePresenter;
import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CreditDynamicDetailPresenter extends BasePresenter<CreditDynamicDetailContract.View, CreditDynamicDetailContract.Model> implements CreditDynamicDetailContract.Presenter {

    /**
     * bindModel returns the concrete CreditDynamicDetailModel, a covariant return that still
     * satisfies the contract's Model type.
     */
    @Override
    public CreditDynamicDetailModel bindModel() {
        return CreditDynamicDetailModel.newInstance();
    }


    @Override
    public void selectCreditSpaceById(Map<String, Object> map) {
        mView.showLoading();
        mModel.selectCreditSpaceById(map)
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
                        // Unlike the presenters that call toString(), this one first serializes
                        // the payload object with fastjson's toJSONString and then parses it into
                        // DynamicDetailBean.
                        mView.updateData(JSON.parseObject(JSON.toJSONString(response.getObj()), DynamicDetailBean.class));
                    }
                });
    }
}
