/*
 * Outcome callback in which success receives a String date and fail a String info.
 */
package com.nordator.credit.bean.listener;

public interface ShareOrCollectListener {
    void success(String date);
    void fail(String info);
}
