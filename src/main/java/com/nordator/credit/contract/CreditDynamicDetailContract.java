/*
 * MVP contract for a single lookup. The Model returns Observable<BaseMesBean> for a parameter map,
 * the void Presenter method of the same name mirrors it, and the View receives a DynamicDetailBean
 * through updateData.
 */
package com.nordator.credit.contract;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.bean.DynamicDetailBean;

import flexible.xd.android_base.mvpBase.IBaseModel;
import flexible.xd.android_base.mvpBase.IBasePresenter;
import flexible.xd.android_base.mvpBase.IBaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface CreditDynamicDetailContract {

    interface Model extends IBaseModel {

        Observable<BaseMesBean> selectCreditSpaceById(Map<String,Object> map);
    }

    interface View extends IBaseView {
        // 更新页面值
        void updateData(DynamicDetailBean data);
    }

    interface Presenter extends IBasePresenter<View> {

        void selectCreditSpaceById(Map<String,Object> map);
    }
}
