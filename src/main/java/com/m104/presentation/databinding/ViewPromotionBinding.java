/*
 * Binds a promotion layout of eight views: a main banner card with a slider and a static image, a
 * divider, and left and right banner cards that each hold an image. `inflate` adds the layout into
 * a required parent and binds against that parent; `bind` looks each view up by id and throws,
 * naming the first one not found, if any is absent.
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

public final class ViewPromotionBinding implements ViewBinding {
  /**
   * The container passed to `inflate`, or the view given to `bind`; `getRoot` returns this.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView bannerCard;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final ImageView leftBanner;

  @NonNull
  public final CardView leftBannerCard;

  @NonNull
  public final ImageView rightBanner;

  @NonNull
  public final CardView rightBannerCard;

  @NonNull
  public final Slider sliderBanner;

  @NonNull
  public final ImageView staticBanner;

  private ViewPromotionBinding(@NonNull View rootView, @NonNull CardView bannerCard,
      @NonNull View horizontalDivider, @NonNull ImageView leftBanner,
      @NonNull CardView leftBannerCard, @NonNull ImageView rightBanner,
      @NonNull CardView rightBannerCard, @NonNull Slider sliderBanner,
      @NonNull ImageView staticBanner) {
    this.rootView = rootView;
    this.bannerCard = bannerCard;
    this.horizontalDivider = horizontalDivider;
    this.leftBanner = leftBanner;
    this.leftBannerCard = leftBannerCard;
    this.rightBanner = rightBanner;
    this.rightBannerCard = rightBannerCard;
    this.sliderBanner = sliderBanner;
    this.staticBanner = staticBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent cannot be null because the views are inflated directly into it and it becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views to the parent, since a parent is given and no attach flag is passed.
    inflater.inflate(R.layout.view_promotion, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPromotionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets `id` before it searches, so breaking out carries the id of the view that
    // failed.
    missingId: {
      id = R.id.banner_card;
      CardView bannerCard = ViewBindings.findChildViewById(rootView, id);
      if (bannerCard == null) {
        break missingId;
      }

      // `View` is the type here, so any view with this id is accepted and no cast can fail.
      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.left_banner;
      ImageView leftBanner = ViewBindings.findChildViewById(rootView, id);
      if (leftBanner == null) {
        break missingId;
      }

      id = R.id.left_banner_card;
      CardView leftBannerCard = ViewBindings.findChildViewById(rootView, id);
      if (leftBannerCard == null) {
        break missingId;
      }

      id = R.id.right_banner;
      ImageView rightBanner = ViewBindings.findChildViewById(rootView, id);
      if (rightBanner == null) {
        break missingId;
      }

      id = R.id.right_banner_card;
      CardView rightBannerCard = ViewBindings.findChildViewById(rootView, id);
      if (rightBannerCard == null) {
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

      // Reached only when all eight lookups return a view; every field is then non-null.
      return new ViewPromotionBinding(rootView, bannerCard, horizontalDivider, leftBanner,
          leftBannerCard, rightBanner, rightBannerCard, sliderBanner, staticBanner);
    }
    // Example: if all views up to `left_banner` are found but `left_banner_card` is not, `id` is
    // `R.id.left_banner_card` and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as `NullPointerException`, so callers that catch it see which id
    // was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
