/*
 * Declares the roles for fetching a pushed-message list: a Map of request parameters goes to the
 * Presenter and on to the Model, which returns an Observable of BaseMesBean, and the View receives
 * a ListBean.
 */
package com.nordator.credit.contract;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.bean.ListBean;

import flexible.xd.android_base.mvpBase.IBaseModel;
import flexible.xd.android_base.mvpBase.IBasePresenter;
import flexible.xd.android_base.mvpBase.IBaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface MsgContract {
    interface View extends IBaseView {
        /**
         * The name starts with a capital letter, unlike the other view methods, so implementers
         * must match this exact spelling for the override to compile.
         */
        void UpdateList(ListBean data);
    }

    interface Model extends IBaseModel {
        Observable<BaseMesBean> findMessagePushList(Map<String, Object> body);
    }

    interface Presenter extends IBasePresenter<MsgContract.View> {
        void findMessagePushList(Map<String, Object> body);
    }
}
