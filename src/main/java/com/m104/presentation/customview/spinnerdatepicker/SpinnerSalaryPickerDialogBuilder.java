/*
 * Collects the dialog's context, themes, callbacks and starting salary through chained setters,
 * then passes them to the SalaryPickerDialog constructor in build. Only context is required.
 * Themes default to 0, callbacks to null and the salary to 0, so an unset builder opens the picker
 * at zero and its buttons report nothing.
 */
package com.m104.presentation.customview.spinnerdatepicker;

import android.content.Context;

public class SpinnerSalaryPickerDialogBuilder {

  private Context context;
  private int theme = 0;
  private int spinnerTheme = 0;
  private SalaryPickerDialog.OnSalarySetListener callBack;
  private SalaryPickerDialog.OnSalarySetListener cancelCallback;
  /**
   * Starting salary in dollars, which the dialog splits into ten-thousands and thousands: 120000
   * selects 12 and 0.
   */
  private int dollar;

  public SpinnerSalaryPickerDialogBuilder context(Context context) {
    this.context = context;
    return this;
  }

  public SpinnerSalaryPickerDialogBuilder dollar(int dollar) {
    this.dollar = dollar;
    return this;
  }

  public SpinnerSalaryPickerDialogBuilder callback(SalaryPickerDialog.OnSalarySetListener callback) {
    this.callBack = callback;
    return this;
  }

  public SpinnerSalaryPickerDialogBuilder cancelCallback(SalaryPickerDialog.OnSalarySetListener callback) {
    this.cancelCallback = callback;
    return this;
  }

  /**
   * Set the dialog theme.
   *
   * @param theme a dialog theme, or <code>0</code> for the default dialog theme
   * @return This Builder object to allow for chaining of calls to set methods
   */
  public SpinnerSalaryPickerDialogBuilder dialogTheme(int theme) {
    this.theme = theme;
    return this;

  }

  /**
   * Set the number picker theme.
   *
   * @param spinnerTheme a theme for the number pickers
   * @return This Builder object to allow for chaining of calls to set methods
   */
  public SpinnerSalaryPickerDialogBuilder spinnerTheme(int spinnerTheme) {
    this.spinnerTheme = spinnerTheme;
    return this;
  }

  public SalaryPickerDialog build() {
    // Context is the only value checked; every other field may be left unset.
    if (this.context == null) {
      throw new IllegalArgumentException("Context must not be null");
    }

    return new SalaryPickerDialog(context, theme, spinnerTheme, callBack, cancelCallback, dollar);
  }
}
