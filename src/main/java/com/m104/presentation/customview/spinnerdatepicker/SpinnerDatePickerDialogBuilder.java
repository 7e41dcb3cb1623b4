/*
 * Collects the date dialog's settings through chained setters and builds the DatePickerDialog.
 * Only the context is required. Unset, the range runs from 1900-01-01 to 2100-12-31, the starting
 * date is today, the day wheel and the title show, and the "up to now" box shows until
 * hideUpToNow. Months count from 0, as in Calendar.
 */
package com.m104.presentation.customview.spinnerdatepicker;

import android.content.Context;

import java.util.Calendar;

public class SpinnerDatePickerDialogBuilder {

    private Context context;
    private int theme = 0;
    private int spinnerTheme = 0;
    private DatePickerDialog.OnDateSetListener callBack;
    private DatePickerDialog.OnDateSetListener cancelCallback;
    private DatePickerDialog.OnDateSetListener cancelOutSideCallback;
    private boolean isDayShown = true;
    private boolean isTitleShown = true;
    private boolean isUpToNowShown = true;
    private CharSequence cancelActionText;
    private final Calendar defaultDate = Calendar.getInstance();
    private final Calendar minDate = date(1900, Calendar.JANUARY, 1);
    private final Calendar maxDate = date(2100, Calendar.DECEMBER, 31);

    private static Calendar date(int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, monthOfYear, dayOfMonth);
        return calendar;
    }

    public SpinnerDatePickerDialogBuilder context(Context context) {
        this.context = context;
        return this;
    }

    public SpinnerDatePickerDialogBuilder dialogTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public SpinnerDatePickerDialogBuilder spinnerTheme(int spinnerTheme) {
        this.spinnerTheme = spinnerTheme;
        return this;
    }

    public SpinnerDatePickerDialogBuilder callback(DatePickerDialog.OnDateSetListener callBack) {
        this.callBack = callBack;
        return this;
    }

    public SpinnerDatePickerDialogBuilder cancelCallback(DatePickerDialog.OnDateSetListener callBack) {
        this.cancelCallback = callBack;
        return this;
    }

    public SpinnerDatePickerDialogBuilder cancelOutSideCallback(DatePickerDialog.OnDateSetListener callBack) {
        this.cancelOutSideCallback = callBack;
        return this;
    }

    public SpinnerDatePickerDialogBuilder cancelActionText(CharSequence text) {
        this.cancelActionText = text;
        return this;
    }

    public SpinnerDatePickerDialogBuilder showDaySpinner(boolean showDaySpinner) {
        this.isDayShown = showDaySpinner;
        return this;
    }

    public SpinnerDatePickerDialogBuilder showTitle(boolean showTitle) {
        this.isTitleShown = showTitle;
        return this;
    }

    public SpinnerDatePickerDialogBuilder hideUpToNow() {
        this.isUpToNowShown = false;
        return this;
    }

    public SpinnerDatePickerDialogBuilder defaultDate(int year, int monthOfYear, int dayOfMonth) {
        this.defaultDate.clear();
        this.defaultDate.set(year, monthOfYear, dayOfMonth);
        return this;
    }

    public SpinnerDatePickerDialogBuilder minDate(int year, int monthOfYear, int dayOfMonth) {
        this.minDate.clear();
        this.minDate.set(year, monthOfYear, dayOfMonth);
        return this;
    }

    public SpinnerDatePickerDialogBuilder maxDate(int year, int monthOfYear, int dayOfMonth) {
        this.maxDate.clear();
        this.maxDate.set(year, monthOfYear, dayOfMonth);
        return this;
    }

    public DatePickerDialog build() {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null");
        }
        if (maxDate.getTimeInMillis() <= minDate.getTimeInMillis()) {
            throw new IllegalArgumentException("Max date is not after Min date");
        }
        return new DatePickerDialog(context, theme, spinnerTheme, callBack, cancelCallback, cancelOutSideCallback,
                defaultDate, minDate, maxDate, isDayShown, isTitleShown, isUpToNowShown, cancelActionText);
    }
}
