/*
 * Implements the credit-space Model with two list queries on the service object from
 * RtfUtils.getRtf(). Each one first converts its Map with WorkUtils.convertMapToBody, and the
 * class keeps no state between calls.
 */
package com.nordator.credit.model;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.contract.CreditSpaceContract;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.util.WorkUtils;

import io.reactivex.Observable;

import java.util.Map;

public class CreditSpaceModel implements CreditSpaceContract.Model {
    public static CreditSpaceModel newInstance() {
        return new CreditSpaceModel();
    }

    /**
     * The result of convertMapToBody, not the Map itself, is sent.
     */
    @Override
    public Observable<BaseMesBean> selectCreditSpaceList(Map<String, Object> body) {
        return RtfUtils.getRtf().selectCreditSpaceList(WorkUtils.convertMapToBody(body));
    }

    /**
     * CreditDynamicDetailModel's selectCreditSpaceById sends its Map raw, so moving parameters
     * between these models means checking which form each call takes.
     */
    @Override
    public Observable<BaseMesBean> selectCreditTrendsList(Map<String, Object> body) {
        return RtfUtils.getRtf().selectCreditTrendsList(WorkUtils.convertMapToBody(body));
    }
}
