/*
 * Declares the roles for loading a company's basic record by a Map of parameters. The Model
 * returns an Observable of BaseMesBean and the View receives the result as a CompanyBean.
 */
package com.nordator.credit.contract;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.bean.CompanyBean;

import flexible.xd.android_base.mvpBase.IBaseModel;
import flexible.xd.android_base.mvpBase.IBasePresenter;
import flexible.xd.android_base.mvpBase.IBaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface MyCompanyContract {
    interface View extends IBaseView {
        void updateCompanyData(CompanyBean data);
    }

    interface Model extends IBaseModel {
        /**
         * The contract fixes no map keys, so the caller and the implementation must agree on which
         * entries the request needs.
         */
        Observable<BaseMesBean> selectCompanyBasicByEntid(Map<String, Object> body);
    }

    interface Presenter extends IBasePresenter<MyCompanyContract.View> {
        void selectCompanyBasicByEntid(Map<String, Object> body);
    }
}
