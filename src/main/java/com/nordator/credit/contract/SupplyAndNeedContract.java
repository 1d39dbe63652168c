/*
 * Declares the roles for six list queries over the user's own, matched and collected demands and
 * supplies. Each Model method returning an Observable of BaseMesBean has a Presenter method with
 * the same name and Map parameter. Every result reaches the View as a ListBean through one method.
 */
package com.nordator.credit.contract;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.bean.ListBean;

import flexible.xd.android_base.mvpBase.IBaseModel;
import flexible.xd.android_base.mvpBase.IBasePresenter;
import flexible.xd.android_base.mvpBase.IBaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface SupplyAndNeedContract {
    interface View extends IBaseView {
        /**
         * The contract gives the view only this method for all six queries, supply lists included,
         * so a view that shows several lists must remember which query it started.
         */
        void updateDemand(ListBean data);
    }

    /**
     * Each method here takes the raw request Map; how it is encoded for the network is left to the
     * implementation.
     */
    interface Model extends IBaseModel {
        Observable<BaseMesBean> listMyDemand(Map<String, Object> body);

        Observable<BaseMesBean> selectAbutmentDemandList(Map<String, Object> body);

        Observable<BaseMesBean> selectMySupplyList(Map<String, Object> body);

        Observable<BaseMesBean> selectAbutmentSupplyList(Map<String, Object> body);

        Observable<BaseMesBean> getMyDemandCollection(Map<String, Object> body);

        Observable<BaseMesBean> getMySupplyCollection(Map<String, Object> body);
    }

    /**
     * Presenter methods return nothing, so callers get results only through View.updateDemand.
     */
    interface Presenter extends IBasePresenter<SupplyAndNeedContract.View> {
        void listMyDemand(Map<String, Object> body);

        void selectAbutmentDemandList(Map<String, Object> body);

        void selectMySupplyList(Map<String, Object> body);

        void selectAbutmentSupplyList(Map<String, Object> body);

        void getMyDemandCollection(Map<String, Object> body);

        void getMySupplyCollection(Map<String, Object> body);
    }
}
