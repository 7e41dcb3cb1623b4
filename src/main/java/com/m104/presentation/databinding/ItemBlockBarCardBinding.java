/*
 * Wraps an item_block_bar_card layout whose single view, its root, is a BlockBarStaticCardView.
 * The inflate methods funnel into bind, which checks only for null and casts, since the layout
 * declares no child views to resolve.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;
import com.m104.presentation.customview.graph.BlockBarStaticCardView;

/**
 * A view binding class for the layout item_block_bar_card.xml, providing a type-safe way to
 * reference views.
 */
public final class ItemBlockBarCardBinding implements ViewBinding {
  @NonNull
  private final BlockBarStaticCardView rootView;

  private ItemBlockBarCardBinding(@NonNull BlockBarStaticCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BlockBarStaticCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockBarCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockBarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done afterwards with addView rather than by the inflater, so the binding wraps
    // the card itself. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_block_bar_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockBarCardBinding bind(@NonNull View rootView) {
    // Guards a null argument explicitly, because the annotation alone does not stop one at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the root is a BlockBarStaticCardView.
    return new ItemBlockBarCardBinding((BlockBarStaticCardView) rootView);
  }
}
