/*
 * Builds a two-wheel salary chooser: one NumberPicker holds the count of ten-thousands (0–20) and
 * the other the thousands digit (0–9), with unit labels between them. On each wheel change the
 * code clears any keyboard input, stores the new digit, recomputes the salary and its display
 * text, then sends an accessibility event and calls the OnSalaryChangedListener. The constructor
 * inflates the view, wires the wheels and attaches itself to its parent. init must then be called
 * to set the starting digits and the listener; until it runs, the computed salary stays zero and
 * no listener is set. Saved state carries both digits through a Parcel.
 */
package com.m104.presentation.customview.spinnerdatepicker;

import android.content.Context;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.m104.presentation.R;

import java.lang.reflect.Field;
import java.util.Locale;

@SuppressWarnings("FieldCanBeLocal")
public class SalaryPicker extends FrameLayout {

    private Context mContext;
    private LinearLayout mPickerContainer;
    private EditText mDollarSpinnerInput;
    private EditText m10KSpinnerInput;

    private NumberPicker mDollarSpinner;
    private NumberPicker m10KSpinner;
    /**
     * Thousands digit picked on the dollar wheel, 0 to 9; updateSpinners multiplies it by 1000.
     */
    private int mDollarDigit;
    /**
     * Count of ten-thousands picked on the 10K wheel, 0 to 20 by the wheel's range; updateSpinners
     * multiplies it by 10000.
     */
    private int m10KDollarDigit;
    /**
     * Derived values that only updateSpinners rewrites; the listener and the getters read them.
     */
    private int mSalary;
    private String mSalaryText;

    private OnSalaryChangedListener mOnSalaryChangedListener;

    /**
     * Inflates the container with the spinner theme applied, hides the up-to-now button if the
     * layout has one, and builds both wheels from the same item layout. It adds itself to parent
     * as the last step, so the caller must not add it again.
     */
    SalaryPicker(ViewGroup parent, int nbPickerThemeResId) {
        super(parent.getContext());
        mContext = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) new ContextThemeWrapper(mContext,
                nbPickerThemeResId).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.date_picker_container, this, true);
        mPickerContainer = (LinearLayout) findViewById(R.id.parent);

        View upToNowButton = findViewById(R.id.up_to_now);
        if (upToNowButton != null) upToNowButton.setVisibility(View.GONE);

        // One listener serves both wheels and tells them apart by identity. The order matters: the
        // keyboard is dismissed before the digit is stored, and the salary is recomputed before
        // the listener reads it.
        NumberPicker.OnValueChangeListener onChangeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateInputState();
                if (picker == mDollarSpinner) {
                    mDollarDigit = newVal;
                } else if (picker == m10KSpinner) {
                    m10KDollarDigit = newVal;
                } else {
                    // Only the two wheels built here register this listener, so any other picker
                    // is rejected.
                    throw new IllegalArgumentException();
                }
                updateSpinners();
                notifyDateChanged();
            }
        };
        mDollarSpinner = (NumberPicker) inflater.inflate(R.layout.number_picker_day_month,
                mPickerContainer, false);
        mDollarSpinner.setMinValue(0);
        mDollarSpinner.setMaxValue(9);
        // A long press steps every 100 ms on the thousands wheel and every 200 ms on the
        // ten-thousands wheel.
        mDollarSpinner.setOnLongPressUpdateInterval(100);
        mDollarSpinner.setOnValueChangedListener(onChangeListener);
        // The inner EditText handles are kept so updateInputState can check which one holds the
        // keyboard.
        mDollarSpinnerInput = NumberPickers.findEditText(mDollarSpinner);

        m10KSpinner = (NumberPicker) inflater.inflate(R.layout.number_picker_day_month,
                mPickerContainer, false);
        m10KSpinner.setMinValue(0);
        m10KSpinner.setMaxValue(20);
        m10KSpinner.setOnLongPressUpdateInterval(200);
        m10KSpinner.setOnValueChangedListener(onChangeListener);
        m10KSpinnerInput = NumberPickers.findEditText(m10KSpinner);

        // reorder
        reorderSpinners();

        // If not explicitly specified this view is important for accessibility.
        if (getImportantForAccessibility() == IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        }

        // add this view to parent
        parent.addView(this);
    }

    /**
     * Colors the wheel in two places. The private selector paint is reached by reflection; if that
     * field cannot be read, a warning is logged and the step is skipped. Every EditText child,
     * which draws the selected value, is also recolored, and invalidate redraws the wheel.
     */
    private static void setNumberPickerTextColor(NumberPicker numberPicker, int color) {
        try {
            Field selectorWheelPaintField = numberPicker.getClass().getDeclaredField("mSelectorWheelPaint");
            selectorWheelPaintField.setAccessible(true);
            ((Paint) selectorWheelPaintField.get(numberPicker)).setColor(color);
        } catch(Exception e) {
            Log.w("m104v2", e);
        }

        final int count = numberPicker.getChildCount();
        for(int i = 0; i < count; i++) {
            View child = numberPicker.getChildAt(i);
            if(child instanceof EditText)
                ((EditText)child).setTextColor(color);
        }
        numberPicker.invalidate();
    }

    /**
     * Takes the ten-thousands count and a remainder in dollars, and truncates the remainder to its
     * thousands digit: init(3, 5800) selects 3 and 5 and yields 35000. A count below the wheel
     * minimum is raised to it. The listener is stored after updateSpinners, and notifyDateChanged
     * then reports the starting salary to it.
     */
    void init(int _10kdollar, int dollar, OnSalaryChangedListener onSalaryChangedListener) {
        if(_10kdollar < this.m10KSpinner.getMinValue()) {
            _10kdollar = this.m10KSpinner.getMinValue();
        }
        this.m10KDollarDigit = _10kdollar;
        this.mDollarDigit = dollar / 1000;
        this.m10KSpinner.setValue(_10kdollar);
        this.mDollarSpinner.setValue(this.mDollarDigit);

        updateSpinners();

        mOnSalaryChangedListener = onSalaryChangedListener;
        notifyDateChanged();
    }

    int getSalary() {
        return mSalary;
    }

    String getSalaryText() {
        return mSalaryText;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Passes the flag to both wheels, but the text color is set to the same orange either way.
        mDollarSpinner.setEnabled(enabled);
        m10KSpinner.setEnabled(enabled);
        setNumberPickerTextColor(mDollarSpinner, ContextCompat.getColor(mContext, R.color.pumpkin_orange));
        setNumberPickerTextColor(m10KSpinner, ContextCompat.getColor(mContext, R.color.pumpkin_orange));
        invalidate();
    }

    /**
     * Returns true whatever was passed to setEnabled.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        // Fills the event from this view only and returns true, so the child wheels are not asked
        // to add their own text.
        onPopulateAccessibilityEvent(event);
        return true;
    }

    /**
     * Clears the container and rebuilds the row from scratch. Indices 0 and 1 passed to
     * setImeOptions make the first field offer Next and the second Done.
     */
    private void reorderSpinners() {
        // Lays out: [10K spinner] [10K unit] [1K spinner] [1K unit]
        mPickerContainer.removeAllViews();
        mPickerContainer.addView(m10KSpinner);
        setImeOptions(m10KSpinner, 2, 0);
        TextView tenThousandSeparatorTextView = new TextView(getContext());
        LinearLayout.LayoutParams tenThousandSeparatorParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tenThousandSeparatorParams.gravity = Gravity.CENTER_VERTICAL;
        tenThousandSeparatorTextView.setText(R.string.spinner_ten_thousand_unit);
        tenThousandSeparatorTextView.setTextColor(ContextCompat.getColor(mContext, R.color.pumpkin_orange));
        tenThousandSeparatorTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tenThousandSeparatorTextView.setPadding(4, 0, 4, 0);
        tenThousandSeparatorTextView.setLayoutParams(tenThousandSeparatorParams);
        mPickerContainer.addView(tenThousandSeparatorTextView);
        mPickerContainer.addView(mDollarSpinner);
        setImeOptions(mDollarSpinner, 2, 1);
        TextView dollarSeparatorTextView = new TextView(getContext());
        LinearLayout.LayoutParams dollarSeparatorParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dollarSeparatorParams.gravity = Gravity.CENTER_VERTICAL;
        dollarSeparatorTextView.setText(R.string.spinner_thousand_unit);
        dollarSeparatorTextView.setTextColor(ContextCompat.getColor(mContext, R.color.pumpkin_orange));
        dollarSeparatorTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        dollarSeparatorTextView.setPadding(4, 0, 4, 0);
        dollarSeparatorTextView.setLayoutParams(dollarSeparatorParams);
        mPickerContainer.addView(dollarSeparatorTextView);
    }

    /**
     * Recomputes the salary and its display text from the selected digits.
     */
    private void updateSpinners() {
        // Worked example: digits 3 and 5 give 3 * 10000 + 5 * 1000 = 35000, and the text is "3",
        // then the ten-thousand unit string, then "5000". With a thousands digit of 0 the trailing
        // part is empty, so only "3" and the unit remain.
        mSalary = m10KDollarDigit * 10000 + mDollarDigit * 1000;
        mSalaryText = String.format(Locale.TAIWAN, "%d%s%s",
                m10KDollarDigit, mContext.getString(R.string.spinner_ten_thousand_unit),
                mDollarDigit == 0 ? "" : mDollarDigit * 1000);
    }

    /**
     * Notifies the listener, if such, for a change in the selected salary.
     */
    private void notifyDateChanged() {
        // The accessibility event is sent before the listener is called, and on every change even
        // when no listener is set.
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        if (mOnSalaryChangedListener != null) {
            mOnSalaryChangedListener.onSalaryChanged(this, mSalary, mSalaryText);
        }
    }

    /**
     * With two spinners, index 0 gets IME_ACTION_NEXT to move to the other wheel, and the last
     * index gets IME_ACTION_DONE.
     */
    private void setImeOptions(NumberPicker spinner, int spinnerCount, int spinnerIndex) {
        final int imeOptions;
        if (spinnerIndex < spinnerCount - 1) {
            imeOptions = EditorInfo.IME_ACTION_NEXT;
        } else {
            imeOptions = EditorInfo.IME_ACTION_DONE;
        }
        TextView input = NumberPickers.findEditText(spinner);
        input.setImeOptions(imeOptions);
    }

    private void updateInputState() {
        // Clear focus from an active spinner input and hide the soft keyboard so that
        // the spinner values stay in sync with what is displayed.
        InputMethodManager inputMethodManager = (InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only the field the input method is active on loses focus, and the keyboard is hidden
        // through this view's window token.
        if (inputMethodManager != null) {
            if (inputMethodManager.isActive(mDollarSpinnerInput)) {
                mDollarSpinnerInput.clearFocus();
                inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
            } else if (inputMethodManager.isActive(m10KSpinnerInput)) {
                m10KSpinnerInput.clearFocus();
                inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // Both digits are stored; the salary and text are not, since updateSpinners derives them.
        return new SavedState(superState, mDollarDigit, m10KDollarDigit);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState above. After the super state is
        // restored, the saved digits are put back into the fields and wheels, and the salary and
        // text are recomputed from them.
        SavedState byteState = (SavedState) state;
        super.onRestoreInstanceState(byteState.getSuperState());
        mDollarDigit = byteState.dollarDigit;
        m10KDollarDigit = byteState.dollar10kDigit;
        mDollarSpinner.setValue(mDollarDigit);
        m10KSpinner.setValue(m10KDollarDigit);
        updateSpinners();
    }

    /**
     * Saved state holding the selected thousand and ten-thousand digits.
     */
    private static class SavedState extends BaseSavedState {

        /**
         * Field order here matches the read order in the Parcel constructor and the write order in
         * writeToParcel.
         */
        final int dollarDigit;
        final int dollar10kDigit;

        /**
         * Constructor called from {@link SalaryPicker#onSaveInstanceState()}
         */
        SavedState(Parcelable superState, int dollarDigit,
                   int dollar10kDigit) {
            super(superState);
            this.dollarDigit = dollarDigit;
            this.dollar10kDigit = dollar10kDigit;
        }

        /**
         * Constructor called from {@link #CREATOR}
         */
        private SavedState(Parcel in) {
            super(in);
            // Reads must follow writeToParcel's order: the thousands digit first, then the
            // ten-thousands count.
            dollarDigit = in.readInt();;
            dollar10kDigit = in.readInt();;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(dollarDigit);
            dest.writeInt(dollar10kDigit);
        }

        /**
         * Parcelable needs this creator so the framework can rebuild the state from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable
                .Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
