/*
 * Finds the text field inside a NumberPicker, which holds the value while it is typed.
 */
package com.m104.presentation.customview.spinnerdatepicker;

import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

class NumberPickers {

    private NumberPickers() {
    }

    static EditText findEditText(NumberPicker numberPicker) {
        for (int i = 0; i < numberPicker.getChildCount(); i++) {
            View child = numberPicker.getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
        }
        return null;
    }
}
