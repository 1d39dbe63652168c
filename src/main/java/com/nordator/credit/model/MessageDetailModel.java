/*
 * Implements the message-detail Model with four requests on the service object from
 * RtfUtils.getRtf(). They fetch one demand, fetch one supply, list matches and add a collection
 * entry. Every method converts its Map with WorkUtils.convertMapToBody before sending, and the
 * class keeps no state, so the calls may run in any order.
 */
package com.nordator.credit.model;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.contract.MessageDetailContract;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.util.WorkUtils;

import io.reactivex.Observable;

import java.util.Map;

public class MessageDetailModel implements MessageDetailContract.Model {
    public static MessageDetailModel newInstance() {
        return new MessageDetailModel();
    }

    /**
     * The converted Map, not the Map itself, is sent.
     */
    @Override
    public Observable<BaseMesBean> getOneDemand(Map<String, Object> body) {
        return RtfUtils.getRtf().getOneDemand(WorkUtils.convertMapToBody(body));
    }

    /**
     * This uses the same conversion as the other three calls.
     */
    @Override
    public Observable<BaseMesBean> selectAbutmentList(Map<String, Object> body) {
        return RtfUtils.getRtf().selectAbutmentList(WorkUtils.convertMapToBody(body));
    }

    @Override
    public Observable<BaseMesBean> getOneSupply(Map<String, Object> body) {
        return RtfUtils.getRtf().getOneSupply(WorkUtils.convertMapToBody(body));
    }

    /**
     * This is a write request, yet it uses the same Map conversion and return type as the read
     * calls.
     */
    @Override
    public Observable<BaseMesBean> goToCollection(Map<String, Object> body) {
        return RtfUtils.getRtf().goToCollection(WorkUtils.convertMapToBody(body));
    }
}
