/*
 * Implements the honor Model with a single-record lookup and a delete, both on the service object
 * from RtfUtils.getRtf(). The lookup passes its id string directly, while the delete converts its
 * id list with WorkUtils.convertListToBody.
 */
package com.nordator.credit.model;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.contract.HonorContract;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.util.WorkUtils;

import io.reactivex.Observable;

import java.util.List;

public class HonorModel implements HonorContract.Model {
    public static HonorModel newInstance() {
        return new HonorModel();
    }

    @Override
    public Observable<BaseMesBean> findOneCompanyHonorById(String honorId) {
        return RtfUtils.getRtf().findOneCompanyHonorById(honorId);
    }

    /**
     * The whole list is converted into one request, so several honors are deleted in a single
     * call.
     */
    @Override
    public Observable<BaseMesBean> deleteCompanyHonor(List<String> id) {
        return RtfUtils.getRtf().deleteCompanyHonor(WorkUtils.convertListToBody(id));
    }
}
