/*
 * Binds a promotion banner layout made of a card, a slider and a static image, looking each view
 * up by id inside a required parent. Inflation puts the layout straight into that parent and then
 * binds against the parent, so `getRoot` returns the container passed in, not a view from the
 * layout.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.feature.bannerslider.Slider;

public final class ViewPromotionAdBinding implements ViewBinding {
  /**
   * Holds the parent given to `inflate`, or whatever view was passed to `bind`.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView bannerCard;

  @NonNull
  public final Slider sliderBanner;

  @NonNull
  public final ImageView staticBanner;

  private ViewPromotionAdBinding(@NonNull View rootView, @NonNull CardView bannerCard,
      @NonNull Slider sliderBanner, @NonNull ImageView staticBanner) {
    this.rootView = rootView;
    this.bannerCard = bannerCard;
    this.sliderBanner = sliderBanner;
    this.staticBanner = staticBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromotionAdBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is inflated into it, and the binding's root is the
    // parent itself.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this form of `inflate` attaches the views to it.
    inflater.inflate(R.layout.view_promotion_ad, parent);
    // Binds against the parent, so views are found among its descendants.
    return bind(parent);
  }

  @NonNull
  public static ViewPromotionAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in the order card, slider, static image; `id` holds the last one tried, so
    // the error names the first view that is missing.
    missingId: {
      id = R.id.banner_card;
      CardView bannerCard = ViewBindings.findChildViewById(rootView, id);
      if (bannerCard == null) {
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

      return new ViewPromotionAdBinding(rootView, bannerCard, sliderBanner, staticBanner);
    }
    // Example: if the card is found but the slider is not, the break leaves with `id` set to
    // `R.id.slider_banner`, and that resource name is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
