/*
 * Binds the ggraph_item_block_bar_segment layout, whose single segment view is inflated into the
 * caller's parent. inflate requires the parent, attaches the views to it and binds against it, so
 * the parent is the root and bind only checks that a segment view exists below it.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class GgraphItemBlockBarSegmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View segment;

  private GgraphItemBlockBarSegmentBinding(@NonNull View rootView, @NonNull View segment) {
    this.rootView = rootView;
    this.segment = segment;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GgraphItemBlockBarSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ggraph_item_block_bar_segment, parent);
    // With several segments inflated into one parent, the lookup returns the first child holding
    // the segment id, not the newest.
    return bind(parent);
  }

  @NonNull
  public static GgraphItemBlockBarSegmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.segment;
      View segment = ViewBindings.findChildViewById(rootView, id);
      if (segment == null) {
        break missingId;
      }

      return new GgraphItemBlockBarSegmentBinding(rootView, segment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
