/*
 * Binds the separator layout, which has no named child views and can only be inflated into an
 * existing parent.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;

public final class SeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here, unlike the other bindings' inflate methods, because the layout is
    // always attached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent directly.
    inflater.inflate(R.layout.separator, parent);
    // bind receives the parent, not the inflated layout, so getRoot on the result returns the
    // parent ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static SeparatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SeparatorBinding(rootView);
  }
}
