/*
 * Wraps the level bar item, whose layout root is a FlexboxLayout with no children bound by id, so
 * the binding carries only that root for getRoot.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.m104.presentation.R;

public final class ItemLevelBarBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  private ItemLevelBarBinding(@NonNull FlexboxLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_level_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelBarBinding bind(@NonNull View rootView) {
    // No child lookups follow, so this is the only check made; without it a null view would pass
    // the cast and leave getRoot returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a FlexboxLayout throws ClassCastException here.
    return new ItemLevelBarBinding((FlexboxLayout) rootView);
  }
}
