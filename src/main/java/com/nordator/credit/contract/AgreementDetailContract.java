/*
 * MVP contract for one lookup by id. The Model returns Observable<BaseMesBean>, the void Presenter
 * method contract(id) mirrors it, and the View receives a ContractBean through updateView.
 */
package com.nordator.credit.contract;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.bean.ContractBean;

import flexible.xd.android_base.mvpBase.IBaseModel;
import flexible.xd.android_base.mvpBase.IBasePresenter;
import flexible.xd.android_base.mvpBase.IBaseView;

import io.reactivex.Observable;

public interface AgreementDetailContract {

    interface Model extends IBaseModel {
        // 查看详情
        Observable<BaseMesBean> contract(String id);
    }

    interface View extends IBaseView {
        void updateView(ContractBean bean);

    }

    interface Presenter extends IBasePresenter<View> {
        // 查看详情
        void contract(String id);
    }
}
