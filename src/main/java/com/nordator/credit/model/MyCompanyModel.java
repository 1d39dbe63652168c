/*
 * Implements the company Model by passing the request Map unchanged to selectCompanyBasicByEntid
 * on the service object from RtfUtils.getRtf(). The same raw-Map call appears in IntroductionModel
 * and CompanyDetailModel.
 */
package com.nordator.credit.model;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.contract.MyCompanyContract;
import com.nordator.credit.retrofit.RtfUtils;

import io.reactivex.Observable;

import java.util.Map;

public class MyCompanyModel implements MyCompanyContract.Model {
    public static MyCompanyModel newInstance() {
        return new MyCompanyModel();
    }

    /**
     * No body conversion is applied here.
     */
    @Override
    public Observable<BaseMesBean> selectCompanyBasicByEntid(Map<String, Object> body) {
        return RtfUtils.getRtf().selectCompanyBasicByEntid(body);
    }
}
