/*
 * Binds the stacked bar view layout, whose only required child is the RecyclerView that lists the
 * bar's tags. The layout is inflated straight into a required parent, and that parent becomes the
 * binding's root.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class GgraphStackedBarViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView ggraphStackedBarTagList;

  private GgraphStackedBarViewBinding(@NonNull View rootView,
      @NonNull RecyclerView ggraphStackedBarTagList) {
    this.rootView = rootView;
    this.ggraphStackedBarTagList = ggraphStackedBarTagList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GgraphStackedBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so the next line can find the RecyclerView among the
    // parent's children.
    inflater.inflate(R.layout.ggraph_stacked_bar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GgraphStackedBarViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, any failure names ggraph_stacked_bar_tag_list.
      id = R.id.ggraph_stacked_bar_tag_list;
      RecyclerView ggraphStackedBarTagList = ViewBindings.findChildViewById(rootView, id);
      if (ggraphStackedBarTagList == null) {
        break missingId;
      }

      // The root is not cast, so any View that contains the list is accepted.
      return new GgraphStackedBarViewBinding(rootView, ggraphStackedBarTagList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
