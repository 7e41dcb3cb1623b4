/*
 * Wraps a layout whose root is a FrameLayout and exposes nothing but that root, so its only work
 * is inflating R.layout.item_detail_page_ad_hash_tag and casting the result.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;

public final class ItemDetailPageAdHashTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemDetailPageAdHashTagBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailPageAdHashTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailPageAdHashTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false, so parent only supplies layout parameters and the returned root
    // is the inflated view rather than parent. Attaching is done by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_detail_page_ad_hash_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailPageAdHashTagBinding bind(@NonNull View rootView) {
    // Explicit check, because @NonNull is not enforced at run time. The cast below throws
    // ClassCastException if the root is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDetailPageAdHashTagBinding((FrameLayout) rootView);
  }
}
