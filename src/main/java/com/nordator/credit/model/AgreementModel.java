/*
 * Implements the agreement Model with two list queries on the service object from
 * RtfUtils.getRtf(). The two differ in how they send the request: findCompanyContractList passes
 * the Map as-is, while findCompanyHonorList converts it with WorkUtils.convertMapToBody first.
 */
package com.nordator.credit.model;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.contract.AgreementContract;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.util.WorkUtils;

import io.reactivex.Observable;

import java.util.Map;

public class AgreementModel implements AgreementContract.Model {
    public static AgreementModel newInstance() {
        return new AgreementModel();
    }

    /**
     * The Map goes to the service unchanged, so its entries must already be in the form that call
     * expects.
     */
    @Override
    public Observable<BaseMesBean> findCompanyContractList(Map<String, Object> body) {
        return RtfUtils.getRtf().findCompanyContractList(body);
    }

    /**
     * The Map is converted with WorkUtils.convertMapToBody before sending.
     */
    @Override
    public Observable<BaseMesBean> findCompanyHonorList(Map<String, Object> body) {
        return RtfUtils.getRtf().findCompanyHonorList(WorkUtils.convertMapToBody(body));
    }
}
