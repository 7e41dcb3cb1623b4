/*
 * Binds the aggregate bar segment layout, whose root is kept as a plain View with no typed
 * children, so bind only rejects null and wraps whatever view it is given. inflate creates the
 * view and passes it straight to bind.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;

public final class ItemHorizontalAggregateBarSegmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemHorizontalAggregateBarSegmentBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalAggregateBarSegmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalAggregateBarSegmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the segment joins parent only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_horizontal_aggregate_bar_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalAggregateBarSegmentBinding bind(@NonNull View rootView) {
    // There is no cast afterwards, so any non-null View is accepted as the segment root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHorizontalAggregateBarSegmentBinding(rootView);
  }
}
