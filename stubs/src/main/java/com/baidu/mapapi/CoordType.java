/** Stand-in for Baidu Map SDK's CoordType: the coordinate system the map and location use. */
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
