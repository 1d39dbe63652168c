/*
 * MVP contract for loading two lists. Each Model method takes a parameter map and returns
 * Observable<BaseMesBean>, and the Presenter methods of the same names return void, so results
 * come back through View callbacks rather than return values.
 */
package com.nordator.credit.contract;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.bean.ListBean;

import flexible.xd.android_base.mvpBase.IBaseModel;
import flexible.xd.android_base.mvpBase.IBasePresenter;
import flexible.xd.android_base.mvpBase.IBaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface AgreementContract {

    interface Model extends IBaseModel {
        // 协议
        Observable<BaseMesBean> findCompanyContractList(Map<String,Object> map);
        // 荣誉
        Observable<BaseMesBean> findCompanyHonorList(Map<String,Object> map);
    }

    interface View extends IBaseView {
        /**
         * updateData is the only View callback, so it does not itself tell which of the two lists
         * arrived.
         */
        void updateData(ListBean date);
    }

    interface Presenter extends IBasePresenter<View> {
        void findCompanyContractList(Map<String,Object> map);
        void findCompanyHonorList(Map<String,Object> map);
    }


}
