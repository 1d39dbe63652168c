/** Stand-in for Baidu Map SDK's RoutePlanSearch: the app only creates and releases it; the route service is not rebuilt. */
package com.baidu.mapapi.search.route;

public class RoutePlanSearch {
    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    /** The stand-in holds nothing to release. */
    public void destroy() {
    }
}
