/** Stand-in for Aliyun one-tap login's TokenResultListener: told, as a JSON string, the outcome of an environment check or token request. */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
