/*
 * Binds the ggraph_block_bar_card_view layout, whose views are inflated directly into a parent
 * that then serves as the root. inflate demands the parent, fills it and hands it to bind. bind
 * resolves the block bar view, description, expand bar, expand icon and title in that order; the
 * first one absent stops the process with a NullPointerException naming its id.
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
import com.m104.presentation.customview.graph.BlockBarView;

public final class GgraphBlockBarCardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BlockBarView ggraphBlockBarView;

  @NonNull
  public final TextView ggraphDesc;

  @NonNull
  public final LinearLayout ggraphExpandBar;

  @NonNull
  public final ImageView ggraphExpandIcon;

  @NonNull
  public final TextView ggraphTitle;

  private GgraphBlockBarCardViewBinding(@NonNull View rootView,
      @NonNull BlockBarView ggraphBlockBarView, @NonNull TextView ggraphDesc,
      @NonNull LinearLayout ggraphExpandBar, @NonNull ImageView ggraphExpandIcon,
      @NonNull TextView ggraphTitle) {
    this.rootView = rootView;
    this.ggraphBlockBarView = ggraphBlockBarView;
    this.ggraphDesc = ggraphDesc;
    this.ggraphExpandBar = ggraphExpandBar;
    this.ggraphExpandIcon = ggraphExpandIcon;
    this.ggraphTitle = ggraphTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GgraphBlockBarCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, so a null parent fails here with the message parent before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views are added to parent immediately, so the binding's root is parent rather than a new
    // view; repeated calls on one parent add further copies whose ids duplicate the first set.
    inflater.inflate(R.layout.ggraph_block_bar_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GgraphBlockBarCardViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the throw below can report the exact view that was
    // missing.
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

      id = R.id.ggraph_title;
      TextView ggraphTitle = ViewBindings.findChildViewById(rootView, id);
      if (ggraphTitle == null) {
        break missingId;
      }

      // rootView is stored as given, so getRoot returns the parent passed to inflate.
      return new GgraphBlockBarCardViewBinding(rootView, ggraphBlockBarView, ggraphDesc,
          ggraphExpandBar, ggraphExpandIcon, ggraphTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
