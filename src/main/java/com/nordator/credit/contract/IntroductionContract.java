/*
 * MVP contract for one lookup. Model.selectCompanyBasicByEntid returns Observable<BaseMesBean>,
 * and the void Presenter method of that name mirrors it, with the View receiving a CompanyBean
 * through updateCompanyData. Unlike the same-named Presenter method in CompanyDetailContract, it
 * takes no tip dialog.
 */
package com.nordator.credit.contract;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.bean.CompanyBean;

import flexible.xd.android_base.mvpBase.IBaseModel;
import flexible.xd.android_base.mvpBase.IBasePresenter;
import flexible.xd.android_base.mvpBase.IBaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface IntroductionContract {


    interface Model extends IBaseModel {
        Observable<BaseMesBean> selectCompanyBasicByEntid(Map<String,Object> map);
    }

    interface View extends IBaseView {
        void updateCompanyData(CompanyBean data);
    }

    interface Presenter extends IBasePresenter<View> {
        void selectCompanyBasicByEntid(Map<String,Object> map);
    }
}
