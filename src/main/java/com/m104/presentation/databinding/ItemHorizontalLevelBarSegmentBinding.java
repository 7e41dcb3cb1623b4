/*
 * Binds the level bar segment layout, whose views are inflated straight into a caller-supplied
 * parent, so the binding's root is that parent rather than a view from the layout. inflate
 * requires the parent, attaches the layout to it and then runs bind on the parent to find the
 * segment view.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ItemHorizontalLevelBarSegmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View segment;

  private ItemHorizontalLevelBarSegmentBinding(@NonNull View rootView, @NonNull View segment) {
    this.rootView = rootView;
    this.segment = segment;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalLevelBarSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is mandatory because it receives the inflated views and becomes the binding root;
    // this check fails early with a message naming parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches to a non-null root, so the layout's views
    // are added to parent. The returned view is ignored, and bind searches parent for segment.
    inflater.inflate(R.layout.item_horizontal_level_bar_segment, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemHorizontalLevelBarSegmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.segment;
      View segment = ViewBindings.findChildViewById(rootView, id);
      if (segment == null) {
        break missingId;
      }

      // rootView is the parent passed to inflate, kept uncast, so getRoot returns that container.
      return new ItemHorizontalLevelBarSegmentBinding(rootView, segment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
