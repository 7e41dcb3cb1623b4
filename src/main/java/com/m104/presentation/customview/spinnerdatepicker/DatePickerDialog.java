/*
 * Shows a DatePicker in an AlertDialog. OK reports the picked date to the callback; the negative
 * button (its text settable) reports it to the cancel callback; leaving the dialog by back or by a
 * touch outside reports it to the cancel-outside callback. The title, when shown, follows the
 * picked date (year and month, plus the day when the day wheel shows).
 */
package com.m104.presentation.customview.spinnerdatepicker;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.m104.presentation.R;

import java.util.Calendar;
import java.util.Locale;

public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener, OnDateChangedListener {

    /**
     * The callback used to indicate the user is done filling in the date. Months count from 0.
     */
    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    private static final String YEAR = "year";
    private static final String MONTH = "month";
    private static final String DAY = "day";

    private final DatePicker mDatePicker;
    private final OnDateSetListener mCallBack;
    private final OnDateSetListener mCancelCallback;
    private final boolean mIsTitleShown;

    DatePickerDialog(Context context, int theme, int spinnerTheme,
                     OnDateSetListener callBack, OnDateSetListener cancelCallback,
                     final OnDateSetListener cancelOutSideCallback,
                     Calendar defaultDate, Calendar minDate, Calendar maxDate,
                     boolean isDayShown, boolean isTitleShown, boolean isUpToNowShown,
                     CharSequence cancelActionText) {
        super(context, theme);

        mCallBack = callBack;
        mCancelCallback = cancelCallback;
        mIsTitleShown = isTitleShown;

        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, cancelActionText != null ? cancelActionText : context.getText(android.R.string.cancel), this);

        View view = LayoutInflater.from(context).inflate(R.layout.date_picker_dialog_container, null);
        setView(view);
        mDatePicker = new DatePicker((ViewGroup) view, spinnerTheme);
        mDatePicker.setMinDate(minDate.getTimeInMillis());
        mDatePicker.setMaxDate(maxDate.getTimeInMillis());
        mDatePicker.setUpToNowShown(isUpToNowShown);
        mDatePicker.init(defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH),
                defaultDate.get(Calendar.DAY_OF_MONTH), isDayShown, this);

        if (cancelOutSideCallback != null) {
            setOnCancelListener(dialog -> {
                mDatePicker.clearFocus();
                cancelOutSideCallback.onDateSet(mDatePicker, mDatePicker.getYear(),
                        mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
            });
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE && mCallBack != null) {
            mDatePicker.clearFocus();
            if (mDatePicker.isUpToNow()) {
                Calendar today = Calendar.getInstance();
                mCallBack.onDateSet(mDatePicker, today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                        today.get(Calendar.DAY_OF_MONTH));
            } else {
                mCallBack.onDateSet(mDatePicker, mDatePicker.getYear(), mDatePicker.getMonth(),
                        mDatePicker.getDayOfMonth());
            }
        } else if (which == BUTTON_NEGATIVE && mCancelCallback != null) {
            mDatePicker.clearFocus();
            mCancelCallback.onDateSet(mDatePicker, mDatePicker.getYear(), mDatePicker.getMonth(),
                    mDatePicker.getDayOfMonth());
        }
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        updateTitle(year, monthOfYear, dayOfMonth);
    }

    private void updateTitle(int year, int monthOfYear, int dayOfMonth) {
        if (!mIsTitleShown) {
            setTitle("");
            return;
        }
        if (mDatePicker != null && mDatePicker.isDayShown()) {
            setTitle(String.format(Locale.TAIWAN, "%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
        } else {
            setTitle(String.format(Locale.TAIWAN, "%d-%02d", year, monthOfYear + 1));
        }
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        state.putInt(YEAR, mDatePicker.getYear());
        state.putInt(MONTH, mDatePicker.getMonth());
        state.putInt(DAY, mDatePicker.getDayOfMonth());
        return state;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mDatePicker.init(savedInstanceState.getInt(YEAR), savedInstanceState.getInt(MONTH),
                savedInstanceState.getInt(DAY), mDatePicker.isDayShown(), this);
    }
}
