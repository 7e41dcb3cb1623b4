/*
 * Callback reporting the picker's newly chosen year, month and day.
 */
package com.m104.presentation.customview.spinnerdatepicker;

public interface OnDateChangedListener {
    void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth);
}
