/*
 * View binding for a banner item layout whose only referenced view is its FrameLayout root:
 * inflate builds the view and passes it to bind, which wraps it after a null check.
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

public final class CvBannerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CvBannerItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. The explicit addView below does the attaching,
    // so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.cv_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvBannerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a FrameLayout.
    return new CvBannerItemBinding((FrameLayout) rootView);
  }
}
