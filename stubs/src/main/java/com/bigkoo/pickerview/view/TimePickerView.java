/** Stand-in for Android-PickerView's TimePickerView: a dialog of platform wheels for the date fields asked for, starting at now and confirming with the chosen Date. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Wheels are platform NumberPickers in an AlertDialog, not the library's own wheel view in a
 * bottom popup. Fields whose wheel is not shown still go into the Date with the values they had
 * when the dialog was built.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[][] RANGES = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};

    private final NumberPicker[] wheels;
    private final OnTimeSelectListener listener;

    public TimePickerView(Context context, boolean[] type, OnTimeSelectListener listener) {
        this(context, new NumberPicker[FIELDS.length], type, listener);
    }

    private TimePickerView(Context context, NumberPicker[] wheels, boolean[] type, OnTimeSelectListener listener) {
        super(context, null, row(context, wheels, type));
        this.wheels = wheels;
        this.listener = listener;
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            wheels[i].setMinValue(RANGES[i][0]);
            wheels[i].setMaxValue(RANGES[i][1]);
            wheels[i].setValue(now.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
        NumberPicker.OnValueChangeListener days = (picker, oldVal, newVal) -> updateDays();
        wheels[0].setOnValueChangedListener(days);
        wheels[1].setOnValueChangedListener(days);
        updateDays();
    }

    /** The wheels of the fields whose type flag (year, month, day, hour, minute, second) is set. */
    private static LinearLayout row(Context context, NumberPicker[] wheels, boolean[] type) {
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberPicker(context);
            if (type == null ? i < 3 : type[i]) {
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        return row;
    }

    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        wheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onSubmit() {
        Calendar selected = Calendar.getInstance();
        selected.clear();
        selected.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        if (listener != null) {
            listener.onTimeSelect(selected.getTime(), null);
        }
    }
}
