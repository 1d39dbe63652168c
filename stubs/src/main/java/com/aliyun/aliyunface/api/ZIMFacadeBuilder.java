/** Stand-in for Aliyun face verification's ZIMFacadeBuilder: makes the ZIMFacade that runs a check. */
package com.aliyun.aliyunface.api;

import android.content.Context;

public class ZIMFacadeBuilder {
    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
