/*
 * Wraps the horizontal aggregate bar item, a LinearLayout holding a label and two FlexboxLayout
 * containers, and hands out typed references to those children. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each required child by id in a fixed order and
 * either builds the binding or throws, naming the first id it could not find.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.m104.presentation.R;

public final class ItemHorizontalAggregateBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final FlexboxLayout segmentContainer;

  @NonNull
  public final FlexboxLayout segmentLabelContainer;

  private ItemHorizontalAggregateBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView label, @NonNull FlexboxLayout segmentContainer,
      @NonNull FlexboxLayout segmentLabelContainer) {
    this.rootView = rootView;
    this.label = label;
    this.segmentContainer = segmentContainer;
    this.segmentLabelContainer = segmentLabelContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalAggregateBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalAggregateBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply layout params for the
    // root while still returning the item root, which bind needs. Adding it to parent is left to
    // the flag, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_horizontal_aggregate_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalAggregateBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves the id of the first missing
    // view. If label and segment_container are found but segment_label_container is not, the
    // exception names the resource ending in id/segment_label_container.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.segment_container;
      FlexboxLayout segmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (segmentContainer == null) {
        break missingId;
      }

      id = R.id.segment_label_container;
      FlexboxLayout segmentLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (segmentLabelContainer == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemHorizontalAggregateBarBinding((LinearLayout) rootView, label,
          segmentContainer, segmentLabelContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
