/*
 * MVP contract pairing two list requests with one View callback. Each Model method takes a
 * parameter map and returns Observable<BaseMesBean>, and each void Presenter method mirrors one of
 * them. Because the View offers only updateData(ListBean), the callback itself does not show which
 * request produced a list.
 */
package com.nordator.credit.contract;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.bean.ListBean;

import flexible.xd.android_base.mvpBase.IBaseModel;
import flexible.xd.android_base.mvpBase.IBasePresenter;
import flexible.xd.android_base.mvpBase.IBaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface CreditSpaceContract {

    interface Model extends IBaseModel {

        Observable<BaseMesBean> selectCreditSpaceList(Map<String,Object> map);
        Observable<BaseMesBean> selectCreditTrendsList(Map<String,Object> map);
    }

    interface View extends IBaseView {
        // 更新列表
        void updateData(ListBean data);
    }

    interface Presenter extends IBasePresenter<View> {
        // 头条或者红黑榜
        void selectCreditSpaceList(Map<String,Object> map);
        // 动态
        void selectCreditTrendsList(Map<String,Object> map);
    }
}
