/*
 * Callback with three click handlers, each receiving a string value.
 */
package com.nordator.credit.model.listener;

public interface ThreeMenuClickListener {
    void clickOne(String value);

    void clickTwo(String value);

    void clickThree(String value);
}
