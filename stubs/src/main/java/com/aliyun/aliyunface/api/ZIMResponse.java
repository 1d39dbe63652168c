/** Stand-in for Aliyun face verification's ZIMResponse: the outcome code of a face check. */
package com.aliyun.aliyunface.api;

public class ZIMResponse {
    public int code;
}
