/*
 * Reads one company honor by id and deletes honors by a list of ids, reporting the results to the
 * view. Both requests show loading, run through the model composed with Transformer.schedule(),
 * and hide loading in the WorkObserver callback that fires. A successful delete also posts an
 * UpdateEvent on the default EventBus, so any subscriber registered for that event is notified.
 */
package com.nordator.credit.presenter;

import com.alibaba.fastjson.JSON;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.bean.ContractBean;
import com.nordator.credit.contract.HonorContract;
import com.nordator.credit.model.HonorModel;
import com.nordator.credit.model.event.UpdateEvent;
import com.nordator.credit.retrofit.WorkObserver;

import flexible.xd.android_base.mvpBase.BasePresenter;
import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HonorPresenter extends BasePresenter<HonorContract.View, HonorContract.Model> implements HonorContract.Presenter {

    @Override
    public HonorContract.Model bindModel() {
        return HonorModel.newInstance();
    }

    @Override
    public void findOneCompanyHonorById(String id) {
        mView.showLoading();
        mModel.findOneCompanyHonorById(id)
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
                        // A single honor is parsed into ContractBean, the same type
                        // AgreementDetailPresenter parses contracts into.
                        mView.updateView(JSON.parseObject(response.getObj().toString(), ContractBean.class));
                    }
                });
    }

    /**
     * All ids in idList go to the model in one call, and the outcome is reported once for the
     * whole list.
     */
    @Override
    public void deleteCompanyHonor(List<String> idList) {
        mView.showLoading();
        mModel.deleteCompanyHonor(idList)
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
                        // The server message is shown on every received response; success is
                        // signalled separately below.
                        mView.onError(response.getMsg());
                        if (response.isSuccess()) {
                            mView.updateSuccess();
                            // The event is posted only after updateSuccess, and only when the
                            // server reports success, so listeners never see a delete that failed.
                            EventBus.getDefault().post(new UpdateEvent());
                        }
                    }
                });
    }
}
