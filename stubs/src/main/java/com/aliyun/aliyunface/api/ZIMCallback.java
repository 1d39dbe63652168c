/** Stand-in for Aliyun face verification's ZIMCallback: told the response of a face check. */
package com.aliyun.aliyunface.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
