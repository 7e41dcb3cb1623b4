/*
 * Wraps radio_button_special_primary, a layout whose root is itself the RadioButton, so the
 * binding's root and its radioButton field are the same object.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;

public final class RadioButtonSpecialPrimaryBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton radioButton;

  private RadioButtonSpecialPrimaryBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonSpecialPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioButtonSpecialPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached first so the parent only supplies layout params; with attachToParent
    // true, the parent must be non-null.
    View root = inflater.inflate(R.layout.radio_button_special_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioButtonSpecialPrimaryBinding bind(@NonNull View rootView) {
    // No child lookup is needed, so this null check and the cast are the only checks; a root that
    // is not a RadioButton fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RadioButton radioButton = (RadioButton) rootView;

    return new RadioButtonSpecialPrimaryBinding((RadioButton) rootView, radioButton);
  }
}
