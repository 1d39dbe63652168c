/*
 * Implements the hot-search detail Model by forwarding each request Map unchanged to the service
 * object from RtfUtils.getRtf(). It makes one call for keyword lookup and one for id lookup, and
 * the class keeps no state.
 */
package com.nordator.credit.model;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.contract.HotSearchDeatailContract;
import com.nordator.credit.retrofit.RtfUtils;

import io.reactivex.Observable;

import java.util.Map;

public class HotSearchDeatailModel implements HotSearchDeatailContract.Model {
    public static HotSearchDeatailModel newInstance() {
        return new HotSearchDeatailModel();
    }

    /**
     * Neither method applies WorkUtils.convertMapToBody, so the Map must already match what the
     * service call takes.
     */
    @Override
    public Observable<BaseMesBean> selectCreditTrendsByKeyword(Map<String, Object> body) {
        return RtfUtils.getRtf().selectCreditTrendsByKeyword(body);
    }

    @Override
    public Observable<BaseMesBean> selectCreditTrendsById(Map<String, Object> body) {
        return RtfUtils.getRtf().selectCreditTrendsById(body);
    }
}
