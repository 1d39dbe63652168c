/*
 * MVP contract for a screen with three list requests. Each Model method takes a parameter map and
 * returns Observable<BaseMesBean>, each void Presenter method mirrors one of them, and the View
 * has a separate ListBean callback for each list.
 */
package com.nordator.credit.contract;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.bean.ListBean;

import flexible.xd.android_base.mvpBase.IBaseModel;
import flexible.xd.android_base.mvpBase.IBasePresenter;
import flexible.xd.android_base.mvpBase.IBaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface HomeContract {

    interface Model extends IBaseModel {

        // 专题
        Observable<BaseMesBean> selectCreditSpaceTopicList(Map<String,Object> map);
        // 动态
        Observable<BaseMesBean> selectCreditTrendsList(Map<String,Object> map);
        // 热搜
        Observable<BaseMesBean> selectHotSearchList(Map<String,Object> map);
    }

    interface View extends IBaseView {
        /**
         * Separate callbacks keep the hot, topic and trend lists apart, whatever order their
         * results come back in.
         */
        void updateHotData(ListBean data);
        void updateTopicData(ListBean data);
        void updateTrendData(ListBean data);

    }

    interface Presenter extends IBasePresenter<View> {
        // 专题
        void selectCreditSpaceTopicList(Map<String,Object> map);
        // 动态
        void selectCreditTrendsList(Map<String,Object> map);
        // 热搜
        void selectHotSearchList(Map<String,Object> map);
    }
}
