/*
 * Plain view binding for view_aggregate_bar_graph, without variables or dirty flags. inflate
 * creates the layout and hands it to bind, which looks up each required child by id and fails on
 * the first missing one. The root LinearLayout is exposed twice, as getRoot() and as
 * aggregateBarView.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ViewAggregateBarGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView aggregateBarTagContainer;

  @NonNull
  public final LinearLayout aggregateBarView;

  @NonNull
  public final LinearLayout expandHorizontalAggregateBar;

  private ViewAggregateBarGraphBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView aggregateBarTagContainer, @NonNull LinearLayout aggregateBarView,
      @NonNull LinearLayout expandHorizontalAggregateBar) {
    this.rootView = rootView;
    this.aggregateBarTagContainer = aggregateBarTagContainer;
    this.aggregateBarView = aggregateBarView;
    this.expandHorizontalAggregateBar = expandHorizontalAggregateBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAggregateBarGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAggregateBarGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so bind receives the inflated
    // root rather than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_aggregate_bar_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAggregateBarGraphBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.aggregate_bar_tag_container;
      RecyclerView aggregateBarTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (aggregateBarTagContainer == null) {
        break missingId;
      }

      // No lookup: the cast assumes the layout's root is a LinearLayout, and that root doubles as
      // aggregateBarView.
      LinearLayout aggregateBarView = (LinearLayout) rootView;

      id = R.id.expand_horizontal_aggregate_bar;
      LinearLayout expandHorizontalAggregateBar = ViewBindings.findChildViewById(rootView, id);
      if (expandHorizontalAggregateBar == null) {
        break missingId;
      }

      return new ViewAggregateBarGraphBinding((LinearLayout) rootView, aggregateBarTagContainer,
          aggregateBarView, expandHorizontalAggregateBar);
    }
    // Turns the failing id back into its resource name, so the exception names the view that is
    // missing, for example expand_horizontal_aggregate_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
