/*
 * MVP contract for viewing and deleting entries. The Model returns Observable<BaseMesBean> both
 * for a lookup by one id and for a delete that takes a list of ids, so several can go in one call.
 * The void Presenter methods leave results to updateView(ContractBean) and the no-argument
 * updateSuccess.
 */
package com.nordator.credit.contract;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.bean.ContractBean;

import flexible.xd.android_base.mvpBase.IBaseModel;
import flexible.xd.android_base.mvpBase.IBasePresenter;
import flexible.xd.android_base.mvpBase.IBaseView;

import io.reactivex.Observable;

import java.util.List;

public interface HonorContract {

    interface Model extends IBaseModel {
        // 查看详情
        Observable<BaseMesBean> findOneCompanyHonorById(String id);
        // 删除
        Observable<BaseMesBean> deleteCompanyHonor(List<String> ids);

    }

    interface View extends IBaseView {
        void updateView(ContractBean bean);
        void updateSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        // 查看详情
        void findOneCompanyHonorById(String id);
        // 删除
        void deleteCompanyHonor(List<String> ids);

    }
}
