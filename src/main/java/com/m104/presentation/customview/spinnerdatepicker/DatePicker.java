/*
 * A year / month / day chooser built from three NumberPicker wheels, kept within a minimum and a
 * maximum date; the day wheel can be left out for a month-only choice. Each wheel change clamps the
 * date to the range, refreshes the wheels' ranges (e.g. February of a leap year offers 29 days)
 * and calls the OnDateChangedListener. An optional "up to now" box marks an open-ended date: while
 * it is ticked the wheels are disabled. Months count from 0, as in Calendar.
 */
package com.m104.presentation.customview.spinnerdatepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.m104.presentation.R;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public class DatePicker extends FrameLayout {

    private LinearLayout mPickerContainer;
    private NumberPicker mYearSpinner;
    private NumberPicker mMonthSpinner;
    private NumberPicker mDaySpinner;
    private CompoundButton mUpToNow;
    private String[] mShortMonths;

    private final Calendar mCurrentDate = Calendar.getInstance();
    private final Calendar mMinDate = Calendar.getInstance();
    private final Calendar mMaxDate = Calendar.getInstance();
    private boolean mIsDayShown = true;

    private OnDateChangedListener mOnDateChangedListener;

    /**
     * Builds the wheels with the given NumberPicker style and adds itself to root.
     */
    DatePicker(ViewGroup root, int numberPickerStyle) {
        super(root.getContext());
        setUp(numberPickerStyle);
        root.addView(this);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp(0);
    }

    private void setUp(int numberPickerStyle) {
        Context themed = numberPickerStyle == 0 ? getContext() : new ContextThemeWrapper(getContext(), numberPickerStyle);
        LayoutInflater inflater = LayoutInflater.from(themed);
        inflater.inflate(R.layout.date_picker_container, this, true);
        mPickerContainer = findViewById(R.id.parent);
        View upToNow = findViewById(R.id.up_to_now);
        if (upToNow instanceof CompoundButton) {
            mUpToNow = (CompoundButton) upToNow;
            mUpToNow.setOnCheckedChangeListener((button, checked) -> {
                setWheelsEnabled(!checked);
                notifyDateChanged();
            });
        }

        mMinDate.clear();
        mMinDate.set(1900, Calendar.JANUARY, 1);
        mMaxDate.clear();
        mMaxDate.set(2100, Calendar.DECEMBER, 31);

        mShortMonths = new DateFormatSymbols().getShortMonths();

        NumberPicker.OnValueChangeListener onChangeListener = (picker, oldVal, newVal) -> {
            updateInputState();
            Calendar date = (Calendar) mCurrentDate.clone();
            if (picker == mDaySpinner) {
                date.set(Calendar.DAY_OF_MONTH, newVal);
            } else if (picker == mMonthSpinner) {
                date.set(Calendar.DAY_OF_MONTH, 1);
                date.set(Calendar.MONTH, newVal);
                date.set(Calendar.DAY_OF_MONTH, Math.min(mCurrentDate.get(Calendar.DAY_OF_MONTH), date.getActualMaximum(Calendar.DAY_OF_MONTH)));
            } else if (picker == mYearSpinner) {
                date.set(Calendar.DAY_OF_MONTH, 1);
                date.set(Calendar.YEAR, newVal);
                date.set(Calendar.DAY_OF_MONTH, Math.min(mCurrentDate.get(Calendar.DAY_OF_MONTH), date.getActualMaximum(Calendar.DAY_OF_MONTH)));
            } else {
                throw new IllegalArgumentException();
            }
            setDate(date);
            updateSpinners();
            notifyDateChanged();
        };

        mYearSpinner = (NumberPicker) inflater.inflate(R.layout.number_picker_year, mPickerContainer, false);
        mYearSpinner.setOnLongPressUpdateInterval(100);
        mYearSpinner.setOnValueChangedListener(onChangeListener);

        mMonthSpinner = (NumberPicker) inflater.inflate(R.layout.number_picker_day_month, mPickerContainer, false);
        mMonthSpinner.setMinValue(0);
        mMonthSpinner.setMaxValue(11);
        mMonthSpinner.setDisplayedValues(mShortMonths);
        mMonthSpinner.setOnLongPressUpdateInterval(200);
        mMonthSpinner.setOnValueChangedListener(onChangeListener);

        mDaySpinner = (NumberPicker) inflater.inflate(R.layout.number_picker_day_month, mPickerContainer, false);
        mDaySpinner.setOnLongPressUpdateInterval(100);
        mDaySpinner.setOnValueChangedListener(onChangeListener);

        reorderSpinners();

        if (getImportantForAccessibility() == IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    /**
     * Sets the starting date, whether the day wheel shows, and the listener, which is told the
     * starting date at once.
     */
    void init(int year, int monthOfYear, int dayOfMonth, boolean isDayShown, OnDateChangedListener onDateChangedListener) {
        mIsDayShown = isDayShown;
        mDaySpinner.setVisibility(isDayShown ? View.VISIBLE : View.GONE);
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(year, monthOfYear, 1);
        date.set(Calendar.DAY_OF_MONTH, Math.min(Math.max(dayOfMonth, 1), date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        setDate(date);
        updateSpinners();
        mOnDateChangedListener = onDateChangedListener;
        notifyDateChanged();
    }

    void setMinDate(long minDate) {
        mMinDate.setTimeInMillis(minDate);
        if (mCurrentDate.before(mMinDate)) {
            mCurrentDate.setTimeInMillis(mMinDate.getTimeInMillis());
        }
        updateSpinners();
    }

    void setMaxDate(long maxDate) {
        mMaxDate.setTimeInMillis(maxDate);
        if (mCurrentDate.after(mMaxDate)) {
            mCurrentDate.setTimeInMillis(mMaxDate.getTimeInMillis());
        }
        updateSpinners();
    }

    void setUpToNowShown(boolean shown) {
        if (mUpToNow != null) {
            mUpToNow.setVisibility(shown ? View.VISIBLE : View.GONE);
            if (!shown) {
                mUpToNow.setChecked(false);
            }
        }
    }

    /**
     * Whether the open-ended "up to now" box is ticked.
     */
    boolean isUpToNow() {
        return mUpToNow != null && mUpToNow.getVisibility() == View.VISIBLE && mUpToNow.isChecked();
    }

    public int getYear() {
        return mCurrentDate.get(Calendar.YEAR);
    }

    public int getMonth() {
        return mCurrentDate.get(Calendar.MONTH);
    }

    public int getDayOfMonth() {
        return mCurrentDate.get(Calendar.DAY_OF_MONTH);
    }

    boolean isDayShown() {
        return mIsDayShown;
    }

    private void setDate(Calendar date) {
        mCurrentDate.setTimeInMillis(date.getTimeInMillis());
        if (mCurrentDate.before(mMinDate)) {
            mCurrentDate.setTimeInMillis(mMinDate.getTimeInMillis());
        } else if (mCurrentDate.after(mMaxDate)) {
            mCurrentDate.setTimeInMillis(mMaxDate.getTimeInMillis());
        }
    }

    private void updateSpinners() {
        int year = mCurrentDate.get(Calendar.YEAR);
        int month = mCurrentDate.get(Calendar.MONTH);
        boolean minYear = year == mMinDate.get(Calendar.YEAR);
        boolean maxYear = year == mMaxDate.get(Calendar.YEAR);
        boolean minMonth = minYear && month == mMinDate.get(Calendar.MONTH);
        boolean maxMonth = maxYear && month == mMaxDate.get(Calendar.MONTH);

        // Displayed values must be cleared before the range shrinks below their count.
        mMonthSpinner.setDisplayedValues(null);
        mMonthSpinner.setMinValue(minYear ? mMinDate.get(Calendar.MONTH) : 0);
        mMonthSpinner.setMaxValue(maxYear ? mMaxDate.get(Calendar.MONTH) : 11);
        String[] months = new String[mMonthSpinner.getMaxValue() - mMonthSpinner.getMinValue() + 1];
        System.arraycopy(mShortMonths, mMonthSpinner.getMinValue(), months, 0, months.length);
        mMonthSpinner.setDisplayedValues(months);
        mMonthSpinner.setWrapSelectorWheel(!minYear && !maxYear);

        mDaySpinner.setMinValue(minMonth ? mMinDate.get(Calendar.DAY_OF_MONTH) : 1);
        mDaySpinner.setMaxValue(maxMonth ? mMaxDate.get(Calendar.DAY_OF_MONTH) : mCurrentDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        mDaySpinner.setWrapSelectorWheel(!minMonth && !maxMonth);

        mYearSpinner.setMinValue(mMinDate.get(Calendar.YEAR));
        mYearSpinner.setMaxValue(mMaxDate.get(Calendar.YEAR));
        mYearSpinner.setWrapSelectorWheel(false);

        mYearSpinner.setValue(year);
        mMonthSpinner.setValue(month);
        mDaySpinner.setValue(mCurrentDate.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Lays out the wheels as year, month, day.
     */
    private void reorderSpinners() {
        mPickerContainer.removeAllViews();
        NumberPicker[] spinners = {mYearSpinner, mMonthSpinner, mDaySpinner};
        for (int i = 0; i < spinners.length; i++) {
            mPickerContainer.addView(spinners[i]);
            EditText input = NumberPickers.findEditText(spinners[i]);
            if (input != null) {
                input.setImeOptions(i < spinners.length - 1 ? EditorInfo.IME_ACTION_NEXT : EditorInfo.IME_ACTION_DONE);
            }
        }
    }

    private void setWheelsEnabled(boolean enabled) {
        mYearSpinner.setEnabled(enabled);
        mMonthSpinner.setEnabled(enabled);
        mDaySpinner.setEnabled(enabled);
    }

    private void notifyDateChanged() {
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        if (mOnDateChangedListener != null) {
            mOnDateChangedListener.onDateChanged(this, getYear(), getMonth(), getDayOfMonth());
        }
    }

    private void updateInputState() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        for (NumberPicker spinner : new NumberPicker[]{mYearSpinner, mMonthSpinner, mDaySpinner}) {
            EditText input = NumberPickers.findEditText(spinner);
            if (input != null && inputMethodManager.isActive(input)) {
                input.clearFocus();
                inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        }
    }
}
