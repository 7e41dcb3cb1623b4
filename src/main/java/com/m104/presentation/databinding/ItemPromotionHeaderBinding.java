/*
 * Wraps the inflated item_promotion_header layout, a FrameLayout root holding one PromotionAdView,
 * so callers reach that view through a field instead of repeated lookups. Both inflate overloads
 * build the view tree and pass it to bind, which finds the child and builds the holder. bind can
 * also be called on its own with a root that is already inflated.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.feature.ad.view.PromotionAdView;

public final class ItemPromotionHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PromotionAdView promotionHeaderView;

  private ItemPromotionHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull PromotionAdView promotionHeaderView) {
    this.rootView = rootView;
    this.promotionHeaderView = promotionHeaderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params.
    // Attaching happens separately below, which means bind always gets the layout's own root;
    // inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.item_promotion_header, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The one-argument overload passes
      // null with false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.promotion_header_view;
      PromotionAdView promotionHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (promotionHeaderView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type fails here with a
      // ClassCastException even though the child was found.
      return new ItemPromotionHeaderBinding((FrameLayout) rootView, promotionHeaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
