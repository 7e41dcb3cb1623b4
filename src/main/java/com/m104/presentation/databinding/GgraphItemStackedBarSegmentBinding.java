/*
 * Wraps the single-view stacked bar segment layout. The root is a plain View with no children to
 * find, so bind only checks that it is not null.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;

public final class GgraphItemStackedBarSegmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * getRoot returns this same view; the binding adds no other state.
   */
  private GgraphItemStackedBarSegmentBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GgraphItemStackedBarSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GgraphItemStackedBarSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attaching happens in the addView below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ggraph_item_stacked_bar_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GgraphItemStackedBarSegmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no cast, so any View type is accepted as a segment root.
    return new GgraphItemStackedBarSegmentBinding(rootView);
  }
}
