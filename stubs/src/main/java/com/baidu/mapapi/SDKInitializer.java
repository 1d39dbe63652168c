/** Stand-in for Baidu Map SDK's SDKInitializer: the map service is not rebuilt, so setting up does nothing. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
    }
}
