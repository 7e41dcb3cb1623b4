/*
 * Binds the ggraph_bar_card_view layout, whose views are inflated straight into a caller-supplied
 * parent, so the parent itself becomes the binding's root. inflate requires that parent, adds the
 * layout's views to it and then binds against it. bind looks up the bar view, the texts, the
 * expand bar and icon, the separator and the unlock text in that order, and throws naming the
 * first id not found.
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
import com.m104.presentation.customview.graph.BarView;

public final class GgraphBarCardViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the views were inflated into, not a view
   * from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BarView ggraphBarView;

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

  @NonNull
  public final TextView unlockTextView;

  private GgraphBarCardViewBinding(@NonNull View rootView, @NonNull BarView ggraphBarView,
      @NonNull TextView ggraphDesc, @NonNull LinearLayout ggraphExpandBar,
      @NonNull ImageView ggraphExpandIcon, @NonNull View ggraphSeparateLine,
      @NonNull TextView ggraphTitle, @NonNull TextView unlockTextView) {
    this.rootView = rootView;
    this.ggraphBarView = ggraphBarView;
    this.ggraphDesc = ggraphDesc;
    this.ggraphExpandBar = ggraphExpandBar;
    this.ggraphExpandIcon = ggraphExpandIcon;
    this.ggraphSeparateLine = ggraphSeparateLine;
    this.ggraphTitle = ggraphTitle;
    this.unlockTextView = unlockTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike bindings with a standalone root, there is no form without a parent: the views need a
   * container to be added to.
   */
  @NonNull
  public static GgraphBarCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so bind(parent) below searches the
    // parent's subtree; if that parent already holds views with these ids, the lookups may find
    // those instead.
    inflater.inflate(R.layout.ggraph_bar_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GgraphBarCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failure breaks to the throw with id set to the id just tried; for example, a missing
    // ggraph_title is reported even though the five earlier views were found.
    missingId: {
      id = R.id.ggraph_bar_view;
      BarView ggraphBarView = ViewBindings.findChildViewById(rootView, id);
      if (ggraphBarView == null) {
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

      id = R.id.unlock_textView;
      TextView unlockTextView = ViewBindings.findChildViewById(rootView, id);
      if (unlockTextView == null) {
        break missingId;
      }

      // No cast is done here, so any View root is accepted.
      return new GgraphBarCardViewBinding(rootView, ggraphBarView, ggraphDesc, ggraphExpandBar,
          ggraphExpandIcon, ggraphSeparateLine, ggraphTitle, unlockTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
