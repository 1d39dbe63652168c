/*
 * Implements the introduction Model by forwarding the request Map unchanged to
 * selectCompanyBasicByEntid on the service object from RtfUtils.getRtf(). CompanyDetailModel and
 * MyCompanyModel make the same call.
 */
package com.nordator.credit.model;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.contract.IntroductionContract;
import com.nordator.credit.retrofit.RtfUtils;

import io.reactivex.Observable;

import java.util.Map;

public class IntroductionModel implements IntroductionContract.Model {
    public static IntroductionModel newInstance() {
        return new IntroductionModel();
    }

    /**
     * No body conversion is applied.
     */
    @Override
    public Observable<BaseMesBean> selectCompanyBasicByEntid(Map<String, Object> body) {
        return RtfUtils.getRtf().selectCompanyBasicByEntid(body);
    }
}
