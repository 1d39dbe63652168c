/** Stand-in for AigeStudio's WheelPicker: the platform's NumberPicker wheel over a list of items; the look setters are kept but the platform draws the wheel. */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.Collections;
import java.util.List;

public class WheelPicker extends NumberPicker {
    public static final int ALIGN_CENTER = 0;

    private List<?> data = Collections.emptyList();
    private OnItemSelectedListener onItemSelectedListener;
    private OnWheelChangeListener onWheelChangeListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (onWheelChangeListener != null) {
                onWheelChangeListener.onWheelSelected(newVal);
            }
            if (onItemSelectedListener != null && newVal < data.size()) {
                onItemSelectedListener.onItemSelected(this, data.get(newVal), newVal);
            }
        });
        // The library's wheel reports scroll offsets while it moves, but onWheelScrolled is never
        // called in this stub, which forwards only the platform picker's scroll-state changes.
        setOnScrollListener((view, scrollState) -> {
            if (onWheelChangeListener != null) {
                onWheelChangeListener.onWheelScrollStateChanged(scrollState);
            }
        });
    }

    public void setData(List data) {
        this.data = data;
        // An empty list still gets one blank entry so the platform picker keeps a valid range of 0
        // to 0, and the item listener's size check keeps that blank slot from being reported as an
        // item.
        String[] names = new String[Math.max(data.size(), 1)];
        names[0] = "";
        for (int i = 0; i < data.size(); i++) {
            names[i] = String.valueOf(data.get(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(names.length - 1);
        setDisplayedValues(names);
        setValue(0);
    }

    public int getCurrentItemPosition() {
        return getValue();
    }

    public void setCyclic(boolean isCyclic) {
        setWrapSelectorWheel(isCyclic);
    }

    public void setIndicator(boolean hasIndicator) {
    }

    public void setIndicatorColor(int color) {
    }

    public void setIndicatorSize(int size) {
    }

    public void setCurtain(boolean hasCurtain) {
    }

    public void setCurtainColor(int color) {
    }

    public void setAtmospheric(boolean hasAtmospheric) {
    }

    public void setCurved(boolean isCurved) {
    }

    public void setItemAlign(int align) {
    }

    public void setSelectedItemTextColor(int color) {
    }

    public void setItemTextColor(int color) {
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        onWheelChangeListener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public interface OnWheelChangeListener {
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }
}
