/*
 * Callback that reports a chosen option as an int type.
 */
package com.nordator.credit.model.listener;

/**
 * 选择结果回调
 */
public interface UpdateListener {
    void onChoose(int chooseType);
}
