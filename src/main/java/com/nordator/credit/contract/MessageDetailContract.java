/*
 * MVP contract for a detail screen with four requests, each a Model method that takes a parameter
 * map and returns Observable<BaseMesBean>. They are mirrored by void Presenter methods, and the
 * View has four update callbacks, for the base details, a SupplyBean, a list and a collect status.
 */
package com.nordator.credit.contract;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.bean.MessageDetailsBean;
import com.nordator.credit.bean.SupplyBean;

import flexible.xd.android_base.mvpBase.IBaseModel;
import flexible.xd.android_base.mvpBase.IBasePresenter;
import flexible.xd.android_base.mvpBase.IBaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface MessageDetailContract {

    interface Model extends IBaseModel {

        Observable<BaseMesBean> getOneDemand(Map<String,Object> map);
        Observable<BaseMesBean> getOneSupply(Map<String,Object> map);
        Observable<BaseMesBean> selectAbutmentList(Map<String,Object> map);
        Observable<BaseMesBean> goToCollection(Map<String,Object> map);
    }

    interface View extends IBaseView {
        void updateBaseData(MessageDetailsBean data);
        void updateSupply(SupplyBean data);
        void updateAbutment(ListBean data,int isShowDialog);
        /**
         * Receives a bare int status rather than a bean.
         */
        void updateCollect(int status);
    }

    interface Presenter extends IBasePresenter<View> {
        void getOneDemand(Map<String,Object> map);
        void getOneSupply(Map<String,Object> map);
        /**
         * Only this Presenter method adds an int beyond the Model's map, and View.updateAbutment
         * takes an int of the same name, so that value can travel along with the ListBean.
         */
        void selectAbutmentList(Map<String,Object> map,int isShowDialog);
        void goToCollection(Map<String,Object> map);
    }
}
