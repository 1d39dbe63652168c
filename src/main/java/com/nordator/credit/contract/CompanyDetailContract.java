/*
 * MVP contract for a detail screen served by two Model requests, each taking a parameter map and
 * returning Observable<BaseMesBean>. The matching Presenter methods return void, and the View
 * exposes three separate update callbacks, for a CompanyBean, a ShareHolderBean list and a
 * PersonBean list.
 */
package com.nordator.credit.contract;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.bean.CompanyBean;
import com.nordator.credit.bean.PersonBean;
import com.nordator.credit.bean.ShareHolderBean;

import flexible.xd.android_base.mvpBase.IBaseModel;
import flexible.xd.android_base.mvpBase.IBasePresenter;
import flexible.xd.android_base.mvpBase.IBaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CompanyDetailContract {

    interface Model extends IBaseModel {

        Observable<BaseMesBean> selectCompanyBasicByEntid(Map<String,Object> map);
        Observable<BaseMesBean> selectShareHolderAndPerson(Map<String,Object> map);
    }

    interface View extends IBaseView {
        void updateCompanyData(CompanyBean data);
        void updateShareHolder(List<ShareHolderBean> data);
        void updatePersonData(List<PersonBean> data);
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * Only this Presenter method also takes a QMUITipDialog, so the caller hands over its tip
         * dialog along with the map, while the Model counterpart takes just the map.
         */
        void selectCompanyBasicByEntid(Map<String,Object> map,QMUITipDialog qmuiTipDialog);
        void selectShareHolderAndPerson(Map<String,Object> map);
    }
}
