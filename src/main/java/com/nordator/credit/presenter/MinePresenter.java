/*
 * Loads the current user's profile for the mine screen. getUserForView takes no arguments and
 * shows loading. A successful reply's getObj() is converted to a UserBean by writing it to JSON
 * and parsing it back, then passed to updateUser. An unsuccessful reply's message goes to onError
 * instead. bindModel provides the model.
 */
package com.nordator.credit.presenter;

import com.alibaba.fastjson.JSON;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.bean.UserBean;
import com.nordator.credit.contract.MineContract;
import com.nordator.credit.model.MineModel;
import com.nordator.credit.retrofit.WorkObserver;

import flexible.xd.android_base.mvpBase.BasePresenter;
import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

public class MinePresenter extends BasePresenter<MineContract.View, MineContract.Model> implements MineContract.Presenter {
    /**
     * Unlike the other presenters, this request carries no parameter map, so whatever identifies
     * the user is left to the model.
     */
    @Override
    public void getUserForView() {
        mView.showLoading();
        mModel.getUserForView()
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
                        if (data.isSuccess()){
                            // The bean goes to updateUser without a null check, so the view
                            // receives whatever parsing yields.
                            UserBean userBean = JSON.parseObject(JSON.toJSONString(data.getObj()), UserBean.class);
                            mView.updateUser(userBean);
                        }else {
                            mView.onError(data.getMsg());
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }
                });
    }

    /**
     * Supplies this presenter's model from MineModel.newInstance().
     */
    @Override
    public MineContract.Model bindModel() {
        return MineModel.newInstance();
    }
}
