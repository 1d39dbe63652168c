/** Stand-in for Baidu Location SDK's BDAbstractLocationListener: told each location the LocationClient gets. */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
