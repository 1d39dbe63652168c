/*
 * Implements the home Model with three queries, each converting its Map with
 * WorkUtils.convertMapToBody before calling the service object from RtfUtils.getRtf(). Two of the
 * three end in the same service call, selectCreditTrendsList.
 */
package com.nordator.credit.model;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.contract.HomeContract;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.util.WorkUtils;

import io.reactivex.Observable;

import java.util.Map;

public class HomeModel implements HomeContract.Model {
    public static HomeModel newInstance() {
        return new HomeModel();
    }

    /**
     * This sends selectCreditTrendsList, not a topic-specific call, so for the same Map it issues
     * the same request as selectCreditTrendsList below.
     */
    @Override
    public Observable<BaseMesBean> selectCreditSpaceTopicList(Map<String, Object> body) {
        return RtfUtils.getRtf().selectCreditTrendsList(WorkUtils.convertMapToBody(body));
    }

    /**
     * Only this method calls selectHotSearchList.
     */
    @Override
    public Observable<BaseMesBean> selectHotSearchList(Map<String, Object> body) {
        return RtfUtils.getRtf().selectHotSearchList(WorkUtils.convertMapToBody(body));
    }

    @Override
    public Observable<BaseMesBean> selectCreditTrendsList(Map<String, Object> body) {
        return RtfUtils.getRtf().selectCreditTrendsList(WorkUtils.convertMapToBody(body));
    }
}
