/*
 * Implements the agreement-detail Model by passing the id string unchanged to the contract call of
 * the service object from RtfUtils.getRtf(). The class holds no state, so newInstance simply
 * builds a fresh instance.
 */
package com.nordator.credit.model;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.contract.AgreementDetailContract;
import com.nordator.credit.retrofit.RtfUtils;

import io.reactivex.Observable;

public class AgreementDetailModel implements AgreementDetailContract.Model {

    public static AgreementDetailModel newInstance() {
        return new AgreementDetailModel();
    }

    /**
     * The id goes through as a plain string with no body conversion.
     */
    @Override
    public Observable<BaseMesBean> contract(String id) {
        return RtfUtils.getRtf().contract(id);
    }
}
