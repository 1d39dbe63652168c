/*
 * Implements the supply-and-need Model with six list queries, each forwarding to the service call
 * of the same name on the object from RtfUtils.getRtf(). Every query converts its Map with
 * WorkUtils.convertMapToBody first. Names map one-to-one, so adding a query means adding a
 * contract method, a service call and a forwarding method here. No state is kept between calls.
 */
package com.nordator.credit.model;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.contract.SupplyAndNeedContract;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.util.WorkUtils;

import io.reactivex.Observable;

import java.util.Map;

public class SupplyAndNeedModel implements SupplyAndNeedContract.Model {
    public static SupplyAndNeedModel newInstance() {
        return new SupplyAndNeedModel();
    }

    /**
     * The demand side has three queries, for the user's own, matched and collected entries.
     */
    @Override
    public Observable<BaseMesBean> listMyDemand(Map<String, Object> body) {
        return RtfUtils.getRtf().listMyDemand(WorkUtils.convertMapToBody(body));
    }

    @Override
    public Observable<BaseMesBean> selectAbutmentDemandList(Map<String, Object> body) {
        return RtfUtils.getRtf().selectAbutmentDemandList(WorkUtils.convertMapToBody(body));
    }

    /**
     * The supply side mirrors the demand side with three queries.
     */
    @Override
    public Observable<BaseMesBean> selectMySupplyList(Map<String, Object> body) {
        return RtfUtils.getRtf().selectMySupplyList(WorkUtils.convertMapToBody(body));
    }

    @Override
    public Observable<BaseMesBean> selectAbutmentSupplyList(Map<String, Object> body) {
        return RtfUtils.getRtf().selectAbutmentSupplyList(WorkUtils.convertMapToBody(body));
    }

    /**
     * The collection queries use the same conversion and return type as the plain list queries.
     */
    @Override
    public Observable<BaseMesBean> getMyDemandCollection(Map<String, Object> body) {
        return RtfUtils.getRtf().getMyDemandCollection(WorkUtils.convertMapToBody(body));
    }

    @Override
    public Observable<BaseMesBean> getMySupplyCollection(Map<String, Object> body) {
        return RtfUtils.getRtf().getMySupplyCollection(WorkUtils.convertMapToBody(body));
    }
}
