/*
 * Declares the roles for a password change, where both Presenter and Model take the request as a
 * Map<String, Object>. The Model answers with an Observable of BaseMesBean. View.updateView
 * carries no data, so the view learns only that it was called.
 */
package com.nordator.credit.contract;

import com.nordator.credit.app.BaseMesBean;

import flexible.xd.android_base.mvpBase.IBaseModel;
import flexible.xd.android_base.mvpBase.IBasePresenter;
import flexible.xd.android_base.mvpBase.IBaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface ModifyPwdContract {
    interface View extends IBaseView {
       void updateView();
    }

    interface Model extends IBaseModel {
        Observable<BaseMesBean> updatePassWord(Map<String, Object> body);
    }

    interface Presenter extends IBasePresenter<ModifyPwdContract.View> {
        void updatePassWord(Map<String, Object> body);
    }
}
