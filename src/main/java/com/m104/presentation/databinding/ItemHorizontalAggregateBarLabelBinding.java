/*
 * Binds the aggregate bar label layout, whose root is itself a TextView, so there are no child
 * lookups: inflate creates the view and bind only checks it for null and casts it.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;

public final class ItemHorizontalAggregateBarLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemHorizontalAggregateBarLabelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalAggregateBarLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalAggregateBarLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps the inflated TextView as the returned root, and only
    // a true attachToParent adds it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_horizontal_aggregate_bar_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalAggregateBarLabelBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView even when a caller ignores
    // the NonNull annotation; a root that is not a TextView fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHorizontalAggregateBarLabelBinding((TextView) rootView);
  }
}
