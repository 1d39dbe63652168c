/*
 * Implements the message-list Model by converting the request Map with WorkUtils.convertMapToBody
 * and sending it as findMessagePushList on the service object from RtfUtils.getRtf().
 */
package com.nordator.credit.model;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.contract.MsgContract;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.util.WorkUtils;

import io.reactivex.Observable;

import java.util.Map;

public class MsgModel implements MsgContract.Model {
    public static MsgModel newInstance() {
        return new MsgModel();
    }

    /**
     * Each call makes a new request, and nothing is cached here.
     */
    @Override
    public Observable<BaseMesBean> findMessagePushList(Map<String, Object> body) {
        return RtfUtils.getRtf().findMessagePushList(WorkUtils.convertMapToBody(body));
    }
}
