/*
 * Binding whose inflate adds the layout's content directly into a caller-supplied parent and then
 * binds that parent. The binding's root is therefore the caller's container, not a newly created
 * view.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;

public final class CvExpandableLinearLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CvExpandableLinearLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CvExpandableLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the binding's root is the parent itself; no overload works
    // without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to parent at once, so calling inflate twice on the same parent adds
    // the content twice.
    inflater.inflate(R.layout.cv_expandable_linear_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CvExpandableLinearLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CvExpandableLinearLayoutBinding(rootView);
  }
}
