/*
 * MVP contract with two ways to fetch detail data, by keyword or by id, each taking a parameter
 * map and returning Observable<BaseMesBean> from the Model. Both Presenter counterparts return
 * void, and the View offers a single callback for the resulting HotSearchDeatailsBean.
 */
package com.nordator.credit.contract;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.bean.HotSearchDeatailsBean;

import flexible.xd.android_base.mvpBase.IBaseModel;
import flexible.xd.android_base.mvpBase.IBasePresenter;
import flexible.xd.android_base.mvpBase.IBaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface HotSearchDeatailContract {

    interface Model extends IBaseModel {
        //获取详情列表(根据关键字)
        Observable<BaseMesBean> selectCreditTrendsByKeyword(Map<String, Object> map);

        //获取详情列表(根据ID)
        Observable<BaseMesBean> selectCreditTrendsById(Map<String, Object> map);
    }

    interface View extends IBaseView {
        /**
         * Despite its get prefix, this returns void and receives the data, so results are pushed
         * into it.
         */
        void getDeatailData(HotSearchDeatailsBean data);
    }

    interface Presenter extends IBasePresenter<View> {
        //获取详情列表(根据关键字)
        void selectCreditTrendsByKeyword(Map<String, Object> map);

        //获取详情列表(根据ID)
        void selectCreditTrendsById(Map<String, Object> map);
    }
}
