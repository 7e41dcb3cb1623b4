/*
 * Shows a SalaryPicker inside an AlertDialog whose OK and Cancel buttons both route to onClick.
 * The constructor sets a fixed title and splits a salary in dollars into a ten-thousands count and
 * a remainder for SalaryPicker.init. OK and Cancel each pass the picker's current salary and text
 * to their own OnSalarySetListener, if one was given. Instance state stores the combined salary
 * and splits it again on restore.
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

public class SalaryPickerDialog extends AlertDialog implements DialogInterface.OnClickListener,
        OnSalaryChangedListener {

    /**
     * The callback used to indicate the dollar has been adjusted.
     */
    public interface OnSalarySetListener {
        void onSalarySet(SalaryPicker view, int salary, String salaryText);
    }

    /**
     * Bundle keys for the saved salary and the title flag.
     */
    private static final String Dollar = "dollar";
    private static final String TITLE_SHOWN = "title_enabled";
    private final SalaryPicker mSalaryPicker;
    private final OnSalarySetListener mCallBack;
    private final OnSalarySetListener mCancelCallback;
    /**
     * Only saved and restored here; no other code in the dialog reads it.
     */
    private boolean mIsTitleShown = true;

    /**
     * @param context                  The context the dialog is to run in.
     * @param themeResId               the dialog theme
     * @param spinnerThemeResId        the theme of the number pickers
     * @param callBack                 the callback, called when the user confirms the salary.
     * @param cancelCallback           the callback, called when the user cancels.
     * @param dollar                   the initial salary
     */
    SalaryPickerDialog(Context context,
                       int themeResId, int spinnerThemeResId,
                       OnSalarySetListener callBack, OnSalarySetListener cancelCallback, int dollar) {
        super(context, themeResId);

        mCallBack = callBack;
        mCancelCallback = cancelCallback;

        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), this);
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.date_picker_dialog_container, null);
        setView(view);

            // The picker adds itself to the inflated container, so the view already given to
            // setView holds it once it is built.
            mSalaryPicker = new SalaryPicker((ViewGroup) view, spinnerThemeResId);
        // Split example: dollar 35000 gives init(3, 5000), which SalaryPicker reduces to digits 3
        // and 5. 35800 gives the same digits because the remainder is truncated to thousands.
        mSalaryPicker.init(dollar / 10000, dollar % 10000, this);

        updateTitle();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Each button reaches its callback only when that callback is non-null; otherwise the
        // click reports nothing.
        if (which == BUTTON_POSITIVE && mCallBack != null) {
            // Clearing focus forces the dialog to commit any pending changes, e.g. typed text in a
            // NumberPicker's EditText
            mSalaryPicker.clearFocus();
            mCallBack.onSalarySet(mSalaryPicker, mSalaryPicker.getSalary()
                    , mSalaryPicker.getSalaryText());
        } else if (which == BUTTON_NEGATIVE && mCancelCallback != null) {
            // Clearing focus forces the dialog to commit any pending changes, e.g. typed text in a
            // NumberPicker's EditText
            mSalaryPicker.clearFocus();
            // Cancel reports the same salary and text that OK would, but through the separate
            // cancel listener.
            mCancelCallback.onSalarySet(mSalaryPicker, mSalaryPicker.getSalary()
                    , mSalaryPicker.getSalaryText());
        }
    }

    /**
     * Registered as the picker's listener but ignores changes; the values are read only when a
     * button is pressed.
     */
    @Override
    public void onSalaryChanged(SalaryPicker view,
                                int dollar, String dollarText) {
    }

    private void updateTitle() {
        setTitle(R.string.spinner_please_select_monthly_salary);
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        // Stores the combined salary, such as 35000, rather than the two digits.
        state.putInt(Dollar, mSalaryPicker.getSalary());
        state.putBoolean(TITLE_SHOWN, mIsTitleShown);
        return state;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        final int salary = savedInstanceState.getInt(Dollar);
        mIsTitleShown = savedInstanceState.getBoolean(TITLE_SHOWN);
        // Splits the saved salary the same way the constructor does, so 35000 restores digits 3
        // and 5 and notifies this dialog again.
        mSalaryPicker.init(salary / 10000, salary % 10000, this);
    }
}
