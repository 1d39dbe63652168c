/*
 * Implements the agreement-edit Model by handing the save request to the service object from
 * RtfUtils.getRtf(). The class holds no state, and newInstance returns a new instance on each
 * call.
 */
package com.nordator.credit.model;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.contract.AgreementEditContract;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.util.WorkUtils;

import io.reactivex.Observable;

import java.util.Map;

public class AgreementEditModel implements AgreementEditContract.Model {
    public static AgreementEditModel newInstance() {
        return new AgreementEditModel();
    }

    /**
     * The Map is first passed through WorkUtils.convertMapToBody, and the converted result, not
     * the Map itself, is sent.
     */
    @Override
    public Observable<BaseMesBean> saveCompanyContract(Map<String, Object> body) {
        return RtfUtils.getRtf().saveCompanyContract(WorkUtils.convertMapToBody(body));
    }
}
