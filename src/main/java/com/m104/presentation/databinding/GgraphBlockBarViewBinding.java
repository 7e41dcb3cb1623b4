/*
 * Binds the ggraph_block_bar_view layout, which places two flexbox containers into a caller-given
 * parent. inflate adds the views to the parent and binds against it, so the parent acts as root.
 * bind requires both the hint and segment containers and throws naming whichever is missing first.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.m104.presentation.R;

public final class GgraphBlockBarViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout ggraphBlockHintView;

  @NonNull
  public final FlexboxLayout ggraphBlockSegmentView;

  private GgraphBlockBarViewBinding(@NonNull View rootView,
      @NonNull FlexboxLayout ggraphBlockHintView,
      @NonNull FlexboxLayout ggraphBlockSegmentView) {
    this.rootView = rootView;
    this.ggraphBlockHintView = ggraphBlockHintView;
    this.ggraphBlockSegmentView = ggraphBlockSegmentView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GgraphBlockBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must exist because the views are attached to it rather than to a new root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ggraph_block_bar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GgraphBlockBarViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The hint container is checked first, so if both are absent the message names
      // ggraph_block_hint_view.
      id = R.id.ggraph_block_hint_view;
      FlexboxLayout ggraphBlockHintView = ViewBindings.findChildViewById(rootView, id);
      if (ggraphBlockHintView == null) {
        break missingId;
      }

      id = R.id.ggraph_block_segment_view;
      FlexboxLayout ggraphBlockSegmentView = ViewBindings.findChildViewById(rootView, id);
      if (ggraphBlockSegmentView == null) {
        break missingId;
      }

      // Stored without a cast, so any parent type works as the root.
      return new GgraphBlockBarViewBinding(rootView, ggraphBlockHintView, ggraphBlockSegmentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
