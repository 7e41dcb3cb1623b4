/*
 * Wraps the item_suggestion_divider layout as a binding holding only its root view. inflate builds
 * the tree, attaches it on request, and hands it to bind, which checks only for null.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;

public final class ItemSuggestionDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemSuggestionDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from the parent while leaving
    // attachment to the check below. When that flag is true, a parent is required.
    View root = inflater.inflate(R.layout.item_suggestion_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any View type is accepted, since no cast is made.
    return new ItemSuggestionDividerBinding(rootView);
  }
}
