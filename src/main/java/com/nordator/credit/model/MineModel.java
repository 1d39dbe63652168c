/*
 * Implements the user Model by requesting getUserForView from the service object from
 * RtfUtils.getRtf(). The request takes no parameters, and the class holds no state.
 */
package com.nordator.credit.model;

import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.contract.MineContract;
import com.nordator.credit.retrofit.RtfUtils;

import io.reactivex.Observable;

public class MineModel implements MineContract.Model {
    public static MineModel newInstance() {
        return new MineModel();
    }

    @Override
    public Observable<BaseMesBean> getUserForView() {
        return RtfUtils.getRtf().getUserForView();
    }
}
