/*
 * Fetches one hot-search detail record, either by keyword or by id, and hands it to the view. Both
 * request methods follow the same sequence. They show loading, get an observable from the model,
 * compose it with the shared scheduling transformer, and subscribe a WorkObserver whose callbacks
 * hide loading and then report either the parsed data or an error message. mView and mModel are
 * the fields inherited from BasePresenter, and bindModel supplies the model.
 */
package com.nordator.credit.presenter;

import com.alibaba.fastjson.JSON;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.bean.HotSearchDeatailsBean;
import com.nordator.credit.contract.HotSearchDeatailContract;
import com.nordator.credit.model.HotSearchDeatailModel;
import com.nordator.credit.retrofit.WorkObserver;

import flexible.xd.android_base.mvpBase.BasePresenter;
import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class HotSearchDeatailPresenter extends BasePresenter<HotSearchDeatailContract.View,HotSearchDeatailContract.Model> implements HotSearchDeatailContract.Presenter {

    /**
     * Requests the record by keyword and passes the map to the model unchanged, so the map's keys
     * must match what the model's request expects.
     */
    @Override
    public void selectCreditTrendsByKeyword(Map<String, Object> map) {
        mView.showLoading();
        mModel.selectCreditTrendsByKeyword(map)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String error) {
                        // hideLoading runs first on every callback path, so each showLoading is
                        // matched whether the request fails or returns a reply.
                        mView.hideLoading();
                        mView.onError(error);
                    }

                    @Override
                    public void onSuccess(BaseMesBean data) {
                        mView.hideLoading();
                        // Only a reply whose success flag is set gets parsed; a flagged failure
                        // skips straight to reporting the server message.
                        if (data.isSuccess()){
                            // getObj() is loosely typed, so it is written back to JSON text and
                            // parsed again to produce a typed HotSearchDeatailsBean.
                            HotSearchDeatailsBean hotSearchDeatailsBean = JSON.parseObject(JSON.toJSONString(data.getObj()), HotSearchDeatailsBean.class);
                            // A null bean from parsing is sent to onError with the fixed message
                            // and never reaches getDeatailData.
                            if (hotSearchDeatailsBean != null &&!"".equals(hotSearchDeatailsBean)) {
                                mView.getDeatailData(hotSearchDeatailsBean);
                            }else {
                                mView.onError("无行业动态");
                            }
                        }else {
                            mView.onError(data.getMsg());
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }
                });
    }

    /**
     * The reply handling is identical to selectCreditTrendsByKeyword and only the model call
     * differs, so a change to the handling has to be made in both methods.
     */
    @Override
    public void selectCreditTrendsById(Map<String, Object> map) {
        mView.showLoading();
        mModel.selectCreditTrendsById(map)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String error) {
                        mView.hideLoading();
                        mView.onError(error);
                    }

                    @Override
                    public void onSuccess(BaseMesBean data) {
                        mView.hideLoading();
                        if (data.isSuccess()){
                            HotSearchDeatailsBean hotSearchDeatailsBean = JSON.parseObject(JSON.toJSONString(data.getObj()), HotSearchDeatailsBean.class);
                            if (hotSearchDeatailsBean != null &&!"".equals(hotSearchDeatailsBean)) {
                                mView.getDeatailData(hotSearchDeatailsBean);
                            }else {
                                mView.onError("无行业动态");
                            }
                        }else {
                            mView.onError(data.getMsg());
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }
                });
    }

    /**
     * Supplies this presenter's model from HotSearchDeatailModel.newInstance().
     */
    @Override
    public HotSearchDeatailContract.Model bindModel() {
        return HotSearchDeatailModel.newInstance();
    }
}
