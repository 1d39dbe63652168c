/*
 * Drives a message detail screen with four requests: one demand record, a list of abutment
 * entries, one supply record, and a collect toggle. Each request shows loading, subscribes through
 * a WorkObserver and hides loading on every outcome. An unsuccessful reply's message goes to
 * onError before the method returns. Successful replies are parsed from getObj().toString() into
 * MessageDetailsBean, ListBean or SupplyBean, while the collect request reads only the reply
 * message.
 */
package com.nordator.credit.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.bean.MessageDetailsBean;
import com.nordator.credit.bean.SupplyBean;
import com.nordator.credit.contract.MessageDetailContract;
import com.nordator.credit.model.MessageDetailModel;
import com.nordator.credit.retrofit.WorkObserver;

import flexible.xd.android_base.mvpBase.BasePresenter;
import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MessageDetailPresenter  extends BasePresenter<MessageDetailContract.View, MessageDetailContract.Model> implements MessageDetailContract.Presenter {

    /**
     * Loads a single demand record; the map is passed to the model as is.
     */
    @Override
    public void getOneDemand(Map<String, Object> map) {
        mView.showLoading();
        mModel.getOneDemand(map)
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
                        // The early return keeps an unsuccessful reply from reaching the parse
                        // below.
                        if (!data.isSuccess()){
                            mView.onError(data.getMsg());
                            return;
                        }
                        // Parsing relies on getObj() being non-null and printing as JSON text; the
                        // resulting bean goes to updateBaseData unchecked.
                        mView.updateBaseData(JSON.parseObject(data.getObj().toString(), MessageDetailsBean.class));
                    }

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }
                });
    }

    /**
     * info is declared final so the anonymous observer can read it when the reply arrives later.
     */
    @Override
    public void selectAbutmentList(Map<String, Object> map,final int info) {
        /*info 原样传回视图*/
        mView.showLoading();
        mModel.selectAbutmentList(map)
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
                        // A failed result passes the server message to onError and gets no update.
                        if (!data.isSuccess()){
                            mView.onError(data.getMsg());
                            return;
                        }
                        // The parsed list and the untouched info value go to the view together,
                        // letting the view tell which call this reply answers.
                        mView.updateAbutment(JSON.parseObject(data.getObj().toString(), ListBean.class),info);
                    }

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }
                });
    }

    /**
     * Loads one supply record. A failed result passes the server message to onError.
     */
    @Override
    public void getOneSupply(Map<String, Object> map) {
        mView.showLoading();
        // Same flow as getOneDemand, but the parsed type is SupplyBean and the view callback is
        // updateSupply.
        mModel.getOneSupply(map)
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
                        if (!data.isSuccess()){
                            mView.onError(data.getMsg());
                            return;
                        }
                        mView.updateSupply(JSON.parseObject(data.getObj().toString(), SupplyBean.class));
                    }

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }
                });
    }

    /**
     * Toggles the collected state and decides the new state from the reply message text alone,
     * because no payload is parsed.
     */
    @Override
    public void goToCollection(Map<String, Object> map) {
        mView.showLoading();
        mModel.goToCollection(map)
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
                        if (!data.isSuccess()){
                            mView.onError(data.getMsg());
                            return;
                        }
                        /*服务端消息为"已取消"时表示取消收藏*/
                        if (TextUtils.equals("已取消",data.getMsg())){
                            mView.updateCollect(2);
                        }else {
                            mView.updateCollect(1);
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }
                });
    }

    /**
     * Supplies this presenter's model from MessageDetailModel.newInstance().
     */
    @Override
    public MessageDetailContract.Model bindModel() {
        return MessageDetailModel.newInstance();
    }
}
