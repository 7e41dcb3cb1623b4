/*
 * Wraps the cv_salary_view layout, which exposes no child views, so the binding holds only a root.
 * inflate adds the layout's views directly into the given parent and then binds that parent, which
 * makes the parent the root.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;

public final class CvSalaryViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CvSalaryViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CvSalaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked despite @NonNull, so a null parent fails with the message "parent" before anything
    // is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cv_salary_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CvSalaryViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CvSalaryViewBinding(rootView);
  }
}
