/*
 * Loads a company's basic record, and separately its people and shareholders, each through the
 * model with a caller-built map, then passes the parsed results to the view. Both requests show
 * loading, run composed with Transformer.schedule(), and hide loading in the WorkObserver callback
 * that fires. The basic-record request also takes a QMUITipDialog from the caller and cancels it
 * from the observer. The second request splits a single ListBean into two view updates.
 */
package com.nordator.credit.presenter;

import com.alibaba.fastjson.JSON;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.bean.CompanyBean;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.contract.CompanyDetailContract;
import com.nordator.credit.model.CompanyDetailModel;
import com.nordator.credit.retrofit.WorkObserver;

import flexible.xd.android_base.mvpBase.BasePresenter;
import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CompanyDetailPresenter extends BasePresenter<CompanyDetailContract.View, CompanyDetailContract.Model> implements CompanyDetailContract.Presenter {

    @Override
    public CompanyDetailContract.Model bindModel() {
        return CompanyDetailModel.newInstance();
    }

    /**
     * dialog may be null; every use below is guarded, so callers without a tip dialog can pass
     * null.
     */
    @Override
    public void selectCompanyBasicByEntid(Map<String, Object> map, QMUITipDialog dialog) {
        mView.showLoading();
        mModel.selectCompanyBasicByEntid(map)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {
                        // The dialog is cancelled here and again in onFail and onSuccess, so it is
                        // closed whichever of these callbacks runs.
                        if (dialog != null)
                            dialog.cancel();
                    }

                    @Override
                    public void onFail(String msg) {
                        if (dialog != null)
                            dialog.cancel();
                        mView.hideLoading();
                        mView.onError(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean response) {
                        if (dialog != null)
                            dialog.cancel();
                        mView.hideLoading();
                        if (!response.isSuccess()) {
                            mView.onError(response.getMsg());
                            return;
                        }
                        // The basic record is parsed from getObj().toString() into CompanyBean.
                        mView.updateCompanyData(JSON.parseObject(response.getObj().toString(), CompanyBean.class));
                    }
                });
    }

    @Override
    public void selectShareHolderAndPerson(Map<String, Object> map) {
        mView.showLoading();
        mModel.selectShareHolderAndPerson(map)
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
                        // A successful response with no payload ends here without touching either
                        // list, so the view keeps whatever it showed before.
                        if (response.getObj() == null)
                            return;
                        ListBean listbean = JSON.parseObject(response.getObj().toString(), ListBean.class);
                        // One parsed ListBean feeds both view updates, persons first and then
                        // shareholders, each through its own getter.
                        mView.updatePersonData(listbean.getPerson());
                        mView.updateShareHolder(listbean.getShareholder());
                    }
                });
    }
}
