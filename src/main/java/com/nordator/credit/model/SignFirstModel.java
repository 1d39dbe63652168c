/*
 * Implements the sign-first Model with a supply list and a demand list query on the service object
 * from RtfUtils.getRtf(). Each converts its Map with WorkUtils.convertMapToBody first, and the
 * class keeps no state.
 */
package com.nordator.credit.model;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.contract.SignFirstContract;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.util.WorkUtils;

import io.reactivex.Observable;

import java.util.Map;

public class SignFirstModel implements SignFirstContract.Model {
    public static SignFirstModel newInstance() {
        return new SignFirstModel();
    }

    /**
     * The converted value, not the Map, is sent.
     */
    @Override
    public Observable<BaseMesBean> selectSupplyList(Map<String, Object> body) {
        return RtfUtils.getRtf().selectSupplyList(WorkUtils.convertMapToBody(body));
    }

    /**
     * This uses the same conversion as selectSupplyList, so one Map shape can feed both calls if
     * the service calls accept the same keys.
     */
    @Override
    public Observable<BaseMesBean> listDemand(Map<String, Object> body) {
        return RtfUtils.getRtf().listDemand(WorkUtils.convertMapToBody(body));
    }
}
