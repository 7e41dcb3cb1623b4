/*
 * Binds the stacked bar item layout: a title label plus two FlexboxLayout containers that callers
 * fill with segment and segment-label views. inflate creates the layout and delegates to bind.
 * bind requires a LinearLayout root and reports the first child ID that is absent.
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

public final class GgraphItemStackedBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ggraphLabel;

  @NonNull
  public final FlexboxLayout ggraphSegmentContainer;

  @NonNull
  public final FlexboxLayout ggraphSegmentLabelContainer;

  /**
   * Only bind calls this, after all three views were found, so no field is ever null.
   */
  private GgraphItemStackedBarBinding(@NonNull LinearLayout rootView, @NonNull TextView ggraphLabel,
      @NonNull FlexboxLayout ggraphSegmentContainer,
      @NonNull FlexboxLayout ggraphSegmentLabelContainer) {
    this.rootView = rootView;
    this.ggraphLabel = ggraphLabel;
    this.ggraphSegmentContainer = ggraphSegmentContainer;
    this.ggraphSegmentLabelContainer = ggraphSegmentLabelContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GgraphItemStackedBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GgraphItemStackedBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent only supplies layout params, and addView
    // below does the attaching. That call throws NullPointerException when attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.ggraph_item_stacked_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GgraphItemStackedBarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order label, segment container, label container. id keeps the last ID
    // tried, so the error names the first of these that is missing.
    missingId: {
      id = R.id.ggraph_label;
      TextView ggraphLabel = ViewBindings.findChildViewById(rootView, id);
      if (ggraphLabel == null) {
        break missingId;
      }

      id = R.id.ggraph_segment_container;
      FlexboxLayout ggraphSegmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (ggraphSegmentContainer == null) {
        break missingId;
      }

      id = R.id.ggraph_segment_label_container;
      FlexboxLayout ggraphSegmentLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (ggraphSegmentLabelContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even though all children
      // were found.
      return new GgraphItemStackedBarBinding((LinearLayout) rootView, ggraphLabel,
          ggraphSegmentContainer, ggraphSegmentLabelContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
