/*
 * Callback reporting a salary picker's new number and its text form.
 */
package com.m104.presentation.customview.spinnerdatepicker;

public interface OnSalaryChangedListener {

    void onSalaryChanged(SalaryPicker salaryPicker, int newVal, String strValue);
}
