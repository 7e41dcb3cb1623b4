/*
 * Binds the stacked bar card: a StackedBarView, title and description text, an expand bar with its
 * icon, and a separator line. Unlike the item bindings, its layout is always inflated straight
 * into a required parent. bind is then run on that parent, so the parent becomes the binding's
 * root. bind reports the first of the six child IDs it cannot find.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.customview.graph.StackedBarView;

public final class GgraphStackedBarCardViewBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever parent the layout was inflated into, not a view of
   * the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final StackedBarView ggraphBlockBarView;

  @NonNull
  public final TextView ggraphDesc;

  @NonNull
  public final LinearLayout ggraphExpandBar;

  @NonNull
  public final ImageView ggraphExpandIcon;

  @NonNull
  public final View ggraphSeparateLine;

  @NonNull
  public final TextView ggraphTitle;

  /**
   * Reached only through bind, once all six children were found.
   */
  private GgraphStackedBarCardViewBinding(@NonNull View rootView,
      @NonNull StackedBarView ggraphBlockBarView, @NonNull TextView ggraphDesc,
      @NonNull LinearLayout ggraphExpandBar, @NonNull ImageView ggraphExpandIcon,
      @NonNull View ggraphSeparateLine, @NonNull TextView ggraphTitle) {
    this.rootView = rootView;
    this.ggraphBlockBarView = ggraphBlockBarView;
    this.ggraphDesc = ggraphDesc;
    this.ggraphExpandBar = ggraphExpandBar;
    this.ggraphExpandIcon = ggraphExpandIcon;
    this.ggraphSeparateLine = ggraphSeparateLine;
    this.ggraphTitle = ggraphTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GgraphStackedBarCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast with a NullPointerException named parent, before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why there is no
    // attachToParent flag and no single-argument overload.
    inflater.inflate(R.layout.ggraph_stacked_bar_card_view, parent);
    // Binding the parent rather than the inflated result means bind searches the parent's
    // children, where the card's views now sit.
    return bind(parent);
  }

  @NonNull
  public static GgraphStackedBarCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run from ggraph_block_bar_view to ggraph_title, and id keeps the last one tried,
      // so the first missing ID in this order is the one reported.
      id = R.id.ggraph_block_bar_view;
      StackedBarView ggraphBlockBarView = ViewBindings.findChildViewById(rootView, id);
      if (ggraphBlockBarView == null) {
        break missingId;
      }

      id = R.id.ggraph_desc;
      TextView ggraphDesc = ViewBindings.findChildViewById(rootView, id);
      if (ggraphDesc == null) {
        break missingId;
      }

      id = R.id.ggraph_expand_bar;
      LinearLayout ggraphExpandBar = ViewBindings.findChildViewById(rootView, id);
      if (ggraphExpandBar == null) {
        break missingId;
      }

      id = R.id.ggraph_expand_icon;
      ImageView ggraphExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (ggraphExpandIcon == null) {
        break missingId;
      }

      id = R.id.ggraph_separate_line;
      View ggraphSeparateLine = ViewBindings.findChildViewById(rootView, id);
      if (ggraphSeparateLine == null) {
        break missingId;
      }

      id = R.id.ggraph_title;
      TextView ggraphTitle = ViewBindings.findChildViewById(rootView, id);
      if (ggraphTitle == null) {
        break missingId;
      }

      // No cast is made, so any View can be the root.
      return new GgraphStackedBarCardViewBinding(rootView, ggraphBlockBarView, ggraphDesc,
          ggraphExpandBar, ggraphExpandIcon, ggraphSeparateLine, ggraphTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
