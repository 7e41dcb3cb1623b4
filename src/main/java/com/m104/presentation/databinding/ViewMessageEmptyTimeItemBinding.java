/*
 * Wraps the empty time item layout, whose ConstraintLayout root has no child views the code needs.
 * bind therefore only checks for null and casts.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;

public final class ViewMessageEmptyTimeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewMessageEmptyTimeItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageEmptyTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageEmptyTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so attaching afterward needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_message_empty_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageEmptyTimeItemBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so a null is rejected here with a named error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new ViewMessageEmptyTimeItemBinding((ConstraintLayout) rootView);
  }
}
