/*
 * Binds the view_org_brand_video_item layout, whose root is a ShimmerFrameLayout, to typed fields
 * for its cover image and play icon. Both inflate overloads lead into bind. bind looks up each
 * required child by ID and fails fast with the resource name of the first one that is missing.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.m104.presentation.R;

public final class ViewOrgBrandVideoItemBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final AppCompatImageView brandVideoImage;

  @NonNull
  public final AppCompatImageView playImage;

  /**
   * This is the same object as the root view, so shimmer calls work through either this field or
   * getRoot().
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  private ViewOrgBrandVideoItemBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull AppCompatImageView brandVideoImage, @NonNull AppCompatImageView playImage,
      @NonNull ShimmerFrameLayout shimmerContainer) {
    this.rootView = rootView;
    this.brandVideoImage = brandVideoImage;
    this.playImage = playImage;
    this.shimmerContainer = shimmerContainer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrgBrandVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrgBrandVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params. Attaching separately
    // below means bind always gets the item's own root and not the parent.
    View root = inflater.inflate(R.layout.view_org_brand_video_item, parent, false);
    if (attachToParent) {
      // A parent must be passed when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrgBrandVideoItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.brand_video_image;
      AppCompatImageView brandVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (brandVideoImage == null) {
        break missingId;
      }

      id = R.id.play_image;
      AppCompatImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      // The root doubles as the shimmer container. The cast throws ClassCastException if the view
      // given to bind is not a ShimmerFrameLayout.
      ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) rootView;

      return new ViewOrgBrandVideoItemBinding((ShimmerFrameLayout) rootView, brandVideoImage,
          playImage, shimmerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
