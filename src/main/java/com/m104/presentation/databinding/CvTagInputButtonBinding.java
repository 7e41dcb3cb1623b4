/*
 * Wraps the cv_tag_input_button layout, whose root is an ImageButton with no child views, so each
 * binding holds only that root. Both inflate overloads create the view detached and then call
 * bind, which only null-checks and casts.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;

public final class CvTagInputButtonBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  private CvTagInputButtonBinding(@NonNull ImageButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CvTagInputButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvTagInputButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets parent supply layout params without attaching.
    // The add below happens only on request, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.cv_tag_input_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvTagInputButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not an ImageButton.
    return new CvTagInputButtonBinding((ImageButton) rootView);
  }
}
