/*
 * Holds the root FrameLayout of the lazy fragment layout. The layout has no child views the code
 * needs, so binding is only a null check and a cast.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;

public final class ViewLazyFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewLazyFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLazyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLazyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true the view is added
    // afterward, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_lazy_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLazyFragmentBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so this check gives a named error instead
    // of a failure further on.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLazyFragmentBinding((FrameLayout) rootView);
  }
}
