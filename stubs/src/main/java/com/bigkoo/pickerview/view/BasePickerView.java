/** Stand-in for Android-PickerView's BasePickerView: a dialog holding the picker, with cancel and a confirm that reports the selection. */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

public abstract class BasePickerView {
    private final Dialog dialog;

    protected BasePickerView(Context context, String title, View content) {
        dialog = new AlertDialog.Builder(context).setTitle(title).setView(content)
                .setPositiveButton("确定", (d, which) -> onSubmit())
                .setNegativeButton("取消", null)
                .create();
    }

    protected abstract void onSubmit();

    public void show() {
        dialog.show();
    }

    /** Fills a wheel with the items' text, or hides it when there is no list. */
    static void fill(NumberPicker picker, List<?> items) {
        picker.setVisibility(items == null ? View.GONE : View.VISIBLE);
        int size = items == null ? 0 : items.size();
        String[] names = new String[Math.max(size, 1)];
        names[0] = "";
        for (int i = 0; i < size; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(0);
    }
}
