/*
 * Implements the company-detail Model with two queries on the service object from
 * RtfUtils.getRtf(). selectCompanyBasicByEntid forwards the Map directly, while
 * selectShareHolderAndPerson first converts it with WorkUtils.convertMapToBody, so the same Map
 * may be sent in two different forms.
 */
package com.nordator.credit.model;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.contract.CompanyDetailContract;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.util.WorkUtils;

import io.reactivex.Observable;

import java.util.Map;

public class CompanyDetailModel implements CompanyDetailContract.Model {

    public static CompanyDetailModel newInstance() {
        return new CompanyDetailModel();
    }

    /**
     * The same raw-Map call is also made by IntroductionModel and MyCompanyModel.
     */
    @Override
    public Observable<BaseMesBean> selectCompanyBasicByEntid(Map<String, Object> body) {
        return RtfUtils.getRtf().selectCompanyBasicByEntid(body);
    }

    /**
     * The conversion runs before the request, and the converted value is what the service
     * receives.
     */
    @Override
    public Observable<BaseMesBean> selectShareHolderAndPerson(Map<String, Object> body) {
        return RtfUtils.getRtf().selectShareHolderAndPerson(WorkUtils.convertMapToBody(body));
    }
}
