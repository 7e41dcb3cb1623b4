/*
 * Binds the date_picker_dialog layout, whose root is this module's spinnerdatepicker DatePicker
 * view rather than the platform one. No children are looked up: datePickerContainer is the root
 * itself.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;
import com.m104.presentation.customview.spinnerdatepicker.DatePicker;

public final class DatePickerDialogBinding implements ViewBinding {
  @NonNull
  private final DatePicker rootView;

  @NonNull
  public final DatePicker datePickerContainer;

  private DatePickerDialogBinding(@NonNull DatePicker rootView,
      @NonNull DatePicker datePickerContainer) {
    this.rootView = rootView;
    this.datePickerContainer = datePickerContainer;
  }

  @Override
  @NonNull
  public DatePicker getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is fine unless attachToParent is true, in which case addView is called on it.
    View root = inflater.inflate(R.layout.date_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object is cast twice, so getRoot() and datePickerContainer always return one
    // DatePicker. A root of any other class throws ClassCastException.
    DatePicker datePickerContainer = (DatePicker) rootView;

    return new DatePickerDialogBinding((DatePicker) rootView, datePickerContainer);
  }
}
