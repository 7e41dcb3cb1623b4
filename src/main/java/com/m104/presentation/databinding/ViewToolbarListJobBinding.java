/*
 * Wraps the view_toolbar_list_job layout so callers reach its fragment container, list,
 * swipe-refresh layout and toolbar through typed fields instead of repeated lookups. Both inflate
 * overloads inflate the layout and hand the root to bind, which checks each required child in a
 * fixed order and either builds the binding or throws. Every field is final and set once in the
 * private constructor.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ViewToolbarListJobBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Same object as rootView; the root is exposed under its own id name as well as through getRoot.
   */
  @NonNull
  public final FrameLayout viewRoot;

  private ViewToolbarListJobBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar,
      @NonNull FrameLayout viewRoot) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.list = list;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarListJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarListJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and attachment is always false here, so
    // attachToParent alone decides it; parent must be non-null when that flag is true.
    View root = inflater.inflate(R.layout.view_toolbar_list_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarListJobBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Uses the platform id android.R.id.list, not this module's R, so the layout must declare
      // that framework id on its RecyclerView.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only below
      // rootView; a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout viewRoot = (FrameLayout) rootView;

      return new ViewToolbarListJobBinding((FrameLayout) rootView, fragmentContainer, list,
          swipeRefresh, toolbar, viewRoot);
    }
    // Turns the recorded numeric id into its resource name; a missing toolbar, for example, gives
    // a message ending in :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
