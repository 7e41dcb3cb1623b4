/*
 * Binds the date_picker_container layout: a LinearLayout root holding an inner LinearLayout
 * identified as parent and an up_to_now CheckBox. inflate creates the tree detached, adds it to
 * the given container only when attachToParent is true, and delegates to bind. bind requires both
 * children and names the first missing one.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class DatePickerContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child view found by R.id.parent, not the container passed to inflate.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final CheckBox upToNow;

  private DatePickerContainerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parent,
      @NonNull CheckBox upToNow) {
    this.rootView = rootView;
    this.parent = parent;
    this.upToNow = upToNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView. Otherwise parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.date_picker_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // parent is checked first, so if both children are absent the message names R.id.parent
      // rather than R.id.up_to_now.
      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.up_to_now;
      CheckBox upToNow = ViewBindings.findChildViewById(rootView, id);
      if (upToNow == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups, so a wrong root type shows up as
      // ClassCastException rather than a missing-ID error.
      return new DatePickerContainerBinding((LinearLayout) rootView, parent, upToNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
