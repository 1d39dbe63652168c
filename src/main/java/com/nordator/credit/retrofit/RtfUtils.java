/*
 * Static shortcut returning the ApiService Retrofit interface produced by RtfHelper's getInstance.
 */
package com.nordator.credit.retrofit;

import flexible.xd.android_base.network.rtfhttp.RtfHelper;

public class RtfUtils {

    /**
     * 获取Retrofit2服务对象
     *
     * @return Retrofit2服务对象
     */
    public static ApiService getRtf() {
        return RtfHelper.getInstance().getApiService(ApiService.class);
    }
}
