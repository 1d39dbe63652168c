/** Stand-in for Aliyun one-tap login's PnsReporter: the SDK log switch; there is no SDK log to write. */
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    public void setLoggerEnable(boolean enable) {
    }
}
