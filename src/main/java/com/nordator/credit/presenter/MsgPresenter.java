/*
 * Fetches the list of pushed messages and gives it to the view as a ListBean. findMessagePushList
 * shows loading and forwards the map to the model. It hides loading on every callback, and reports
 * either the server message or the parsed list through UpdateList. bindModel provides the model.
 */
package com.nordator.credit.presenter;

import com.alibaba.fastjson.JSON;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.contract.MsgContract;
import com.nordator.credit.model.MsgModel;
import com.nordator.credit.retrofit.WorkObserver;

import flexible.xd.android_base.mvpBase.BasePresenter;
import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MsgPresenter  extends BasePresenter<MsgContract.View,MsgContract.Model> implements MsgContract.Presenter {

    /**
     * The map is forwarded unchanged, so any paging or filter keys are whatever the caller put in
     * it.
     */
    @Override
    public void findMessagePushList(Map<String, Object> map) {
        mView.showLoading();
        mModel.findMessagePushList(map)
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
                        // An unsuccessful flag reports the message and returns, so UpdateList is
                        // reached only for successful replies.
                        if (!data.isSuccess()){
                            mView.onError(data.getMsg());
                            return;
                        }
                        // Re-serialising getObj() with toJSONString converts it whatever its
                        // runtime type, rather than relying on its toString output being JSON.
                        mView.UpdateList(JSON.parseObject(JSON.toJSONString(data.getObj()), ListBean.class));
                    }

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }
                });
    }

    /**
     * Supplies this presenter's model from MsgModel.newInstance().
     */
    @Override
    public MsgContract.Model bindModel() {
        return MsgModel.newInstance();
    }
}
