/*
 * Binds the view_banner_ad_header layout, whose views are inflated straight into a parent the
 * caller supplies instead of under their own root. inflate adds the layout's contents to that
 * parent and then binds the parent itself, so the resulting root is the parent. bind looks up the
 * banner container, mask, shimmer container, slider and static image by id.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.m104.presentation.R;
import com.m104.presentation.feature.bannerslider.Slider;

public final class ViewBannerAdHeaderBinding implements ViewBinding {
  /**
   * A plain View because it is whatever parent or view the caller passed in, not a root taken from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final View bannerMask;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final Slider sliderBanner;

  @NonNull
  public final ImageView staticBanner;

  private ViewBannerAdHeaderBinding(@NonNull View rootView, @NonNull FrameLayout bannerContainer,
      @NonNull View bannerMask, @NonNull ShimmerFrameLayout shimmerContainer,
      @NonNull Slider sliderBanner, @NonNull ImageView staticBanner) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerMask = bannerMask;
    this.shimmerContainer = shimmerContainer;
    this.sliderBanner = sliderBanner;
    this.staticBanner = staticBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerAdHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required: without one there is nowhere to put the inflated views and nothing to
    // bind, so a null parent fails here with a NullPointerException naming parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's contents join whatever children
    // parent already has.
    inflater.inflate(R.layout.view_banner_ad_header, parent);
    // Binding parent means the lookups search all of parent's descendants, including views that
    // were added by other means.
    return bind(parent);
  }

  @NonNull
  public static ViewBannerAdHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.banner_mask;
      View bannerMask = ViewBindings.findChildViewById(rootView, id);
      if (bannerMask == null) {
        break missingId;
      }

      id = R.id.shimmer_container;
      ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.slider_banner;
      Slider sliderBanner = ViewBindings.findChildViewById(rootView, id);
      if (sliderBanner == null) {
        break missingId;
      }

      id = R.id.static_banner;
      ImageView staticBanner = ViewBindings.findChildViewById(rootView, id);
      if (staticBanner == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View is accepted as long as all five ids resolve
      // beneath it.
      return new ViewBannerAdHeaderBinding(rootView, bannerContainer, bannerMask, shimmerContainer,
          sliderBanner, staticBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
