/*
 * MVP contract for saving from a parameter map. The Model returns Observable<BaseMesBean> and the
 * void Presenter method mirrors it, while the View gets only the no-argument updateSuccess, so no
 * response data reaches the screen through this contract.
 */
package com.nordator.credit.contract;

import com.nordator.credit.app.BaseMesBean;

import flexible.xd.android_base.mvpBase.IBaseModel;
import flexible.xd.android_base.mvpBase.IBasePresenter;
import flexible.xd.android_base.mvpBase.IBaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface AgreementEditContract {

    interface Model extends IBaseModel {
        // 保存协议
        Observable<BaseMesBean> saveCompanyContract(Map<String,Object> map);
    }

    interface View extends IBaseView {
        void updateSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        // 保存协议
        void saveCompanyContract(Map<String,Object> map);
    }
}
