/*
 * Callback that receives a chosen area string together with an int type.
 */
package com.nordator.credit.model.listener;

/**
 * 地区选择结果回调
 */
public interface AreaChooseListener {
    void updateArea(String area, int type);
}
