/*
 * Declares the roles for two list queries, supply and demand, each taking a Map of parameters and
 * each mirrored by a Presenter method of the same name. Both results reach the View through the
 * single updateData method as a ListBean.
 */
package com.nordator.credit.contract;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.bean.ListBean;

import flexible.xd.android_base.mvpBase.IBaseModel;
import flexible.xd.android_base.mvpBase.IBasePresenter;
import flexible.xd.android_base.mvpBase.IBaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface SignFirstContract {
    interface View extends IBaseView {
        /**
         * Both queries share this callback, so the view cannot tell from the call alone whether
         * the list came from selectSupplyList or listDemand.
         */
        void updateData(ListBean data);
    }

    interface Model extends IBaseModel {
        Observable<BaseMesBean> selectSupplyList(Map<String, Object> body);

        Observable<BaseMesBean> listDemand(Map<String, Object> body);
    }

    interface Presenter extends IBasePresenter<SignFirstContract.View> {

        void selectSupplyList(Map<String, Object> body);

        void listDemand(Map<String, Object> body);
    }
}
