/** Stand-in for Baidu Map SDK's MapStatusUpdate: a change of map status for BaiduMap.setMapStatus. */
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus mapStatus;

    MapStatusUpdate(MapStatus mapStatus) {
        this.mapStatus = mapStatus;
    }
}
