/*
 * Wraps an item_bar_card layout whose root is itself a BarCardView, so the binding holds nothing
 * but that root and bind has no child lookups to fail.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;
import com.m104.presentation.customview.graph.BarCardView;

/**
 * A view binding class for the layout item_bar_card.xml, providing a type-safe way to reference
 * views.
 */
public final class ItemBarCardBinding implements ViewBinding {
  @NonNull
  private final BarCardView rootView;

  private ItemBarCardBinding(@NonNull BarCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BarCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the returned root as the card, not the
    // parent; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bar_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarCardBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, so a null root is rejected here under the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other class throws ClassCastException here.
    return new ItemBarCardBinding((BarCardView) rootView);
  }
}
