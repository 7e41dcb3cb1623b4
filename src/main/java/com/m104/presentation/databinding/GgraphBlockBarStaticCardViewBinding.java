/*
 * Binds the ggraph_block_bar_static_card_view layout: a block bar view, description and title with
 * no expand controls. Its views are inflated into the caller's parent, which bind then searches
 * for those three views, throwing a NullPointerException that names the first one absent.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.customview.graph.BlockBarView;

public final class GgraphBlockBarStaticCardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BlockBarView ggraphBlockBarView;

  @NonNull
  public final TextView ggraphDesc;

  @NonNull
  public final TextView ggraphTitle;

  private GgraphBlockBarStaticCardViewBinding(@NonNull View rootView,
      @NonNull BlockBarView ggraphBlockBarView, @NonNull TextView ggraphDesc,
      @NonNull TextView ggraphTitle) {
    this.rootView = rootView;
    this.ggraphBlockBarView = ggraphBlockBarView;
    this.ggraphDesc = ggraphDesc;
    this.ggraphTitle = ggraphTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GgraphBlockBarStaticCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the views to parent so that bind(parent) finds them there; parent is both the
    // container and the binding's root.
    inflater.inflate(R.layout.ggraph_block_bar_static_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GgraphBlockBarStaticCardViewBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup; for example, a missing ggraph_desc is reported after
    // the block bar view was already found.
    missingId: {
      id = R.id.ggraph_block_bar_view;
      BlockBarView ggraphBlockBarView = ViewBindings.findChildViewById(rootView, id);
      if (ggraphBlockBarView == null) {
        break missingId;
      }

      id = R.id.ggraph_desc;
      TextView ggraphDesc = ViewBindings.findChildViewById(rootView, id);
      if (ggraphDesc == null) {
        break missingId;
      }

      id = R.id.ggraph_title;
      TextView ggraphTitle = ViewBindings.findChildViewById(rootView, id);
      if (ggraphTitle == null) {
        break missingId;
      }

      // Only reached once all three lookups have succeeded.
      return new GgraphBlockBarStaticCardViewBinding(rootView, ggraphBlockBarView, ggraphDesc,
          ggraphTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
