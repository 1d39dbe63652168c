/** Stand-in for Baidu Map SDK's PoiSearch: the app only declares it; the search service is not rebuilt. */
package com.baidu.mapapi.search.poi;

public class PoiSearch {
    private PoiSearch() {
    }
}
