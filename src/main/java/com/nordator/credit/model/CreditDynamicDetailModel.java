/*
 * Implements the credit-dynamic-detail Model by forwarding the request Map unchanged to
 * selectCreditSpaceById on the service object from RtfUtils.getRtf(). The class holds no state.
 */
package com.nordator.credit.model;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.contract.CreditDynamicDetailContract;
import com.nordator.credit.retrofit.RtfUtils;

import io.reactivex.Observable;

import java.util.Map;

public class CreditDynamicDetailModel implements CreditDynamicDetailContract.Model {
    public static CreditDynamicDetailModel newInstance() {
        return new CreditDynamicDetailModel();
    }

    /**
     * No WorkUtils conversion is applied here, unlike most list calls.
     */
    @Override
    public Observable<BaseMesBean> selectCreditSpaceById(Map<String, Object> body) {
        return RtfUtils.getRtf().selectCreditSpaceById(body);
    }
}
