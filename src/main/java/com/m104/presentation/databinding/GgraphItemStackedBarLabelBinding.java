/*
 * Binds a layout whose root is a single TextView with no children, so bind needs no ID lookups and
 * only checks and casts the root.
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

public final class GgraphItemStackedBarLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private GgraphItemStackedBarLabelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GgraphItemStackedBarLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GgraphItemStackedBarLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the label for that parent without adding
    // it. Only the explicit addView attaches it.
    View root = inflater.inflate(R.layout.ggraph_item_stacked_bar_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GgraphItemStackedBarLabelBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with a NullPointerException named rootView, rather
    // than later in a cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    return new GgraphItemStackedBarLabelBinding((TextView) rootView);
  }
}
