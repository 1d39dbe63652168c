/** Stand-in for Aliyun one-tap login's PreLoginResultListener: told the outcome of fetching the number ahead of the login page. */
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
