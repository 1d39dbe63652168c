/** Stand-in for Aliyun face verification's ZIMFacade: there is no camera check, so verify answers code 1000 (the check ran) and the app's server query decides the result. */
package com.aliyun.aliyunface.api;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSONObject;

public class ZIMFacade {
    ZIMFacade() {
    }

    public static void install(Context context) {
    }

    /** The device description sent with a start-verification request. */
    public static String getMetaInfos(Context context) {
        JSONObject meta = new JSONObject();
        meta.put("deviceType", "android");
        meta.put("deviceModel", Build.MODEL);
        meta.put("osVersion", Build.VERSION.RELEASE);
        return meta.toJSONString();
    }

    public void verify(String certifyId, boolean useMsgBox, ZIMCallback callback) {
        ZIMResponse response = new ZIMResponse();
        response.code = 1000;
        callback.response(response);
    }
}
