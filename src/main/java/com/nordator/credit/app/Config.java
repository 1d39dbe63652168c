/*
 * Shared constants: string keys, a page size of 10, two network timeouts and four timing intervals
 * for screens.
 */
package com.nordator.credit.app;

public interface Config {
    Boolean DEBUG = false;
    String PAGE_KEY = "page";
    String WV_DATA = "wv_data";
    String WV_URL = "wv_url";
    String WV_TEXT = "wv_text";
    String WV_TYPE = "wv_type";
    int SIZE = 10;

    /**
     * Both timeouts are written as multiples of 1000, giving 10000 and 20000.
     */
    int NET_CONNECTION_TIMEOUT = 1000 * 10;
    int NET_READ_TIMEOUT = 1000 * 20;

    int SPLASH_TIME = 4000;     //闪屏页时间
    int MAIN_NOTICE_TURNING = 4000;
    int MAIN_BANNER_TURNING = 5000;
    int ACTIVITY_TURNING = 6000;
}
