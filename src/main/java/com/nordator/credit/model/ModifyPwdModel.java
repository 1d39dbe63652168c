/*
 * Implements the password Model by converting the request Map with WorkUtils.convertMapToBody and
 * passing the result to updatePassWord on the service object from RtfUtils.getRtf().
 */
package com.nordator.credit.model;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.contract.ModifyPwdContract;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.util.WorkUtils;

import io.reactivex.Observable;

import java.util.Map;

public class ModifyPwdModel implements ModifyPwdContract.Model {
    public static ModifyPwdModel newInstance() {
        return new ModifyPwdModel();
    }

    /**
     * The reply is a BaseMesBean, which the contract's View receives no data from.
     */
    @Override
    public Observable<BaseMesBean> updatePassWord(Map<String, Object> body) {
        return RtfUtils.getRtf().updatePassWord(WorkUtils.convertMapToBody(body));
    }
}
