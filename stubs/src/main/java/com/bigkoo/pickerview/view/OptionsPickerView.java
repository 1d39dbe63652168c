/** Stand-in for Android-PickerView's OptionsPickerView: a dialog of up to three linked platform wheels, confirming with the chosen indexes. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Wheels are platform NumberPickers in an AlertDialog, not the library's own wheel view in a
 * bottom popup.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] wheels;
    private final OnOptionsSelectListener listener;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        this(context, title, new NumberPicker[3], listener);
    }

    private OptionsPickerView(Context context, String title, NumberPicker[] wheels, OnOptionsSelectListener listener) {
        super(context, title, row(context, wheels));
        this.wheels = wheels;
        this.listener = listener;
        wheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> updateSecond());
        wheels[1].setOnValueChangedListener((picker, oldVal, newVal) -> updateThird());
    }

    private static LinearLayout row(Context context, NumberPicker[] wheels) {
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberPicker(context);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options2 = options2Items;
        options3 = options3Items;
        fill(wheels[0], options1Items);
        updateSecond();
    }

    private void updateSecond() {
        int first = wheels[0].getValue();
        fill(wheels[1], options2 == null || first >= options2.size() ? null : options2.get(first));
        updateThird();
    }

    private void updateThird() {
        int first = wheels[0].getValue();
        List<List<T>> seconds = options3 == null || first >= options3.size() ? null : options3.get(first);
        int second = wheels[1].getValue();
        fill(wheels[2], seconds == null || second >= seconds.size() ? null : seconds.get(second));
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), null);
        }
    }
}
