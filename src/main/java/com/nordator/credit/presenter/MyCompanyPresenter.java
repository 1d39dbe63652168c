/*
 * Loads the user's own company record by entid. selectCompanyBasicByEntid shows loading and
 * forwards the map to the model. When the reply arrives it hides loading and either reports the
 * server message or parses getObj() into a CompanyBean for updateCompanyData. The flow matches
 * IntroductionPresenter, but it uses MyCompanyContract's view and model.
 */
package com.nordator.credit.presenter;

import com.alibaba.fastjson.JSON;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.bean.CompanyBean;
import com.nordator.credit.contract.MyCompanyContract;
import com.nordator.credit.model.MyCompanyModel;
import com.nordator.credit.retrofit.WorkObserver;

import flexible.xd.android_base.mvpBase.BasePresenter;
import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MyCompanyPresenter extends BasePresenter<MyCompanyContract.View, MyCompanyContract.Model> implements MyCompanyContract.Presenter {

    /**
     * The map is passed to the model unchanged, and every callback hides the loading indicator
     * before reporting.
     */
    @Override
    public void selectCompanyBasicByEntid(Map<String, Object> map) {
        mView.showLoading();
        mModel.selectCompanyBasicByEntid(map)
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
                        // The early return on a failed flag keeps the parse below from seeing an
                        // unsuccessful reply.
                        if (!data.isSuccess()){
                            mView.onError(data.getMsg());
                            return;
                        }
                        // Parsing the text of getObj().toString() assumes the payload is non-null
                        // and prints as JSON; the bean goes to the view without a null check.
                        mView.updateCompanyData(JSON.parseObject(data.getObj().toString(), CompanyBean.class));
                    }

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }
                });
    }

    /**
     * Supplies this presenter's model from MyCompanyModel.newInstance().
     */
    @Override
    public MyCompanyContract.Model bindModel() {
        return MyCompanyModel.newInstance();
    }
}
