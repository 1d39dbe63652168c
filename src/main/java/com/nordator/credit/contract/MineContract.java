/*
 * Declares the View, Model and Presenter roles for loading user data: Presenter.getUserForView
 * takes no arguments and returns nothing, Model.getUserForView yields an Observable of
 * BaseMesBean, and View.updateUser receives a UserBean, the only data path back to the screen.
 */
package com.nordator.credit.contract;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.bean.UserBean;

import flexible.xd.android_base.mvpBase.IBaseModel;
import flexible.xd.android_base.mvpBase.IBasePresenter;
import flexible.xd.android_base.mvpBase.IBaseView;

import io.reactivex.Observable;

public interface MineContract {
    interface View extends IBaseView {
        void updateUser(UserBean data);
    }

    interface Model extends IBaseModel {
        Observable<BaseMesBean> getUserForView();
    }

    interface Presenter extends IBasePresenter<MineContract.View> {
        void getUserForView();
    }
}
