/*
 * Binds the item_recommend_company_ad_banner layout, a LinearLayout root holding a Slider and a
 * separator View. Callers either use inflate to create and optionally attach the row, or call bind
 * on a root they already have. Both paths end in bind, which requires both children to exist.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.feature.bannerslider.Slider;

public final class ItemRecommendCompanyAdBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Slider adSlider;

  @NonNull
  public final View topSeparateView;

  private ItemRecommendCompanyAdBannerBinding(@NonNull LinearLayout rootView,
      @NonNull Slider adSlider, @NonNull View topSeparateView) {
    this.rootView = rootView;
    this.adSlider = adSlider;
    this.topSeparateView = topSeparateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendCompanyAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendCompanyAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here without attaching lets the root pick up LayoutParams suited to that
    // parent. The explicit addView below keeps the returned root as the layout's own view.
    View root = inflater.inflate(R.layout.item_recommend_company_ad_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendCompanyAdBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // ad_slider is checked before top_separate_view, so when both are missing the exception names
    // ad_slider.
    missingId: {
      id = R.id.ad_slider;
      Slider adSlider = ViewBindings.findChildViewById(rootView, id);
      if (adSlider == null) {
        break missingId;
      }

      id = R.id.top_separate_view;
      View topSeparateView = ViewBindings.findChildViewById(rootView, id);
      if (topSeparateView == null) {
        break missingId;
      }

      return new ItemRecommendCompanyAdBannerBinding((LinearLayout) rootView, adSlider,
          topSeparateView);
    }
    // Reached only through a break. A missing view ends in a NullPointerException instead of a
    // null field, which keeps every public field non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
