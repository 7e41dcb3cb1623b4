/*
 * Wraps the item_stacked_bar_card layout, whose root is a StackedBarCardView, as a binding with no
 * separate child views. inflate builds the tree without letting the inflater attach it, adds it to
 * the parent only on request, then passes it to bind.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;
import com.m104.presentation.customview.graph.StackedBarCardView;

public final class ItemStackedBarCardBinding implements ViewBinding {
  @NonNull
  private final StackedBarCardView rootView;

  private ItemStackedBarCardBinding(@NonNull StackedBarCardView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public StackedBarCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStackedBarCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStackedBarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stacked_bar_card, parent, false);
    // With a null parent this call throws, so attachToParent must come with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStackedBarCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new ItemStackedBarCardBinding((StackedBarCardView) rootView);
  }
}
