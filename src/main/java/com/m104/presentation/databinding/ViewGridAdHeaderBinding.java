/*
 * Gives typed access to the children of the view_grid_ad_header layout. That layout has no root of
 * its own here: inflate requires a parent, inflates the layout straight into it and binds the
 * parent itself. The seventeen views are a MiniBannerView, a RecyclerView and a spacer View, plus
 * a CardView holder and four premium-ad slots. Each slot is a LinearLayout with its own icon
 * ImageView and label TextView. bind looks them all up and either builds the binding or throws
 * naming the first missing id.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.feature.recommend.main.MiniBannerView;

public final class ViewGridAdHeaderBinding implements ViewBinding {
  /**
   * This holds the parent ViewGroup given to inflate, or whatever view was given to bind, rather
   * than a view created by this layout. It is therefore typed as plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MiniBannerView miniBanner;

  @NonNull
  public final RecyclerView miniBannerB;

  @NonNull
  public final View miniBannerGap;

  /**
   * Slots 1 to 4 follow one pattern: a container plus its icon and text. Changing one slot in the
   * layout means updating its three fields together.
   */
  @NonNull
  public final LinearLayout premiumAd1;

  @NonNull
  public final ImageView premiumAd1Icon;

  @NonNull
  public final TextView premiumAd1Text;

  @NonNull
  public final LinearLayout premiumAd2;

  @NonNull
  public final ImageView premiumAd2Icon;

  @NonNull
  public final TextView premiumAd2Text;

  @NonNull
  public final LinearLayout premiumAd3;

  @NonNull
  public final ImageView premiumAd3Icon;

  @NonNull
  public final TextView premiumAd3Text;

  @NonNull
  public final LinearLayout premiumAd4;

  @NonNull
  public final ImageView premiumAd4Icon;

  @NonNull
  public final TextView premiumAd4Text;

  @NonNull
  public final CardView premiumAdHolder;

  private ViewGridAdHeaderBinding(@NonNull View rootView, @NonNull MiniBannerView miniBanner,
      @NonNull RecyclerView miniBannerB, @NonNull View miniBannerGap,
      @NonNull LinearLayout premiumAd1, @NonNull ImageView premiumAd1Icon,
      @NonNull TextView premiumAd1Text, @NonNull LinearLayout premiumAd2,
      @NonNull ImageView premiumAd2Icon, @NonNull TextView premiumAd2Text,
      @NonNull LinearLayout premiumAd3, @NonNull ImageView premiumAd3Icon,
      @NonNull TextView premiumAd3Text, @NonNull LinearLayout premiumAd4,
      @NonNull ImageView premiumAd4Icon, @NonNull TextView premiumAd4Text,
      @NonNull CardView premiumAdHolder) {
    this.rootView = rootView;
    this.miniBanner = miniBanner;
    this.miniBannerB = miniBannerB;
    this.miniBannerGap = miniBannerGap;
    this.premiumAd1 = premiumAd1;
    this.premiumAd1Icon = premiumAd1Icon;
    this.premiumAd1Text = premiumAd1Text;
    this.premiumAd2 = premiumAd2;
    this.premiumAd2Icon = premiumAd2Icon;
    this.premiumAd2Text = premiumAd2Text;
    this.premiumAd3 = premiumAd3;
    this.premiumAd3Icon = premiumAd3Icon;
    this.premiumAd3Text = premiumAd3Text;
    this.premiumAd4 = premiumAd4;
    this.premiumAd4Icon = premiumAd4Icon;
    this.premiumAd4Text = premiumAd4Text;
    this.premiumAdHolder = premiumAdHolder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGridAdHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime. This explicit check makes a null parent fail at
    // once, with the name parent, rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent because parent is non-null.
    // The returned view is not kept, since binding starts from parent.
    inflater.inflate(R.layout.view_grid_ad_header, parent);
    // Binding from parent works because findChildViewById searches the parent's descendants, where
    // the newly inflated views now sit.
    return bind(parent);
  }

  @NonNull
  public static ViewGridAdHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of the labeled block with id still holding that resource, so the
    // code after it can report it. Lookups run in field order, from the mini banner through ad
    // slots 1 to 4 and then the holder, so the earliest missing view in that order is the one
    // reported.
    missingId: {
      id = R.id.mini_banner;
      MiniBannerView miniBanner = ViewBindings.findChildViewById(rootView, id);
      if (miniBanner == null) {
        break missingId;
      }

      id = R.id.mini_banner_b;
      RecyclerView miniBannerB = ViewBindings.findChildViewById(rootView, id);
      if (miniBannerB == null) {
        break missingId;
      }

      id = R.id.mini_banner_gap;
      // The spacer is looked up as a plain View, so any view type with this id satisfies it.
      View miniBannerGap = ViewBindings.findChildViewById(rootView, id);
      if (miniBannerGap == null) {
        break missingId;
      }

      id = R.id.premium_ad_1;
      LinearLayout premiumAd1 = ViewBindings.findChildViewById(rootView, id);
      if (premiumAd1 == null) {
        break missingId;
      }

      id = R.id.premium_ad_1_icon;
      ImageView premiumAd1Icon = ViewBindings.findChildViewById(rootView, id);
      if (premiumAd1Icon == null) {
        break missingId;
      }

      id = R.id.premium_ad_1_text;
      TextView premiumAd1Text = ViewBindings.findChildViewById(rootView, id);
      if (premiumAd1Text == null) {
        break missingId;
      }

      id = R.id.premium_ad_2;
      LinearLayout premiumAd2 = ViewBindings.findChildViewById(rootView, id);
      if (premiumAd2 == null) {
        break missingId;
      }

      id = R.id.premium_ad_2_icon;
      ImageView premiumAd2Icon = ViewBindings.findChildViewById(rootView, id);
      if (premiumAd2Icon == null) {
        break missingId;
      }

      id = R.id.premium_ad_2_text;
      TextView premiumAd2Text = ViewBindings.findChildViewById(rootView, id);
      if (premiumAd2Text == null) {
        break missingId;
      }

      id = R.id.premium_ad_3;
      LinearLayout premiumAd3 = ViewBindings.findChildViewById(rootView, id);
      if (premiumAd3 == null) {
        break missingId;
      }

      id = R.id.premium_ad_3_icon;
      ImageView premiumAd3Icon = ViewBindings.findChildViewById(rootView, id);
      if (premiumAd3Icon == null) {
        break missingId;
      }

      id = R.id.premium_ad_3_text;
      TextView premiumAd3Text = ViewBindings.findChildViewById(rootView, id);
      if (premiumAd3Text == null) {
        break missingId;
      }

      id = R.id.premium_ad_4;
      LinearLayout premiumAd4 = ViewBindings.findChildViewById(rootView, id);
      if (premiumAd4 == null) {
        break missingId;
      }

      id = R.id.premium_ad_4_icon;
      ImageView premiumAd4Icon = ViewBindings.findChildViewById(rootView, id);
      if (premiumAd4Icon == null) {
        break missingId;
      }

      id = R.id.premium_ad_4_text;
      TextView premiumAd4Text = ViewBindings.findChildViewById(rootView, id);
      if (premiumAd4Text == null) {
        break missingId;
      }

      id = R.id.premium_ad_holder;
      CardView premiumAdHolder = ViewBindings.findChildViewById(rootView, id);
      if (premiumAdHolder == null) {
        break missingId;
      }

      // rootView is passed through uncast, unlike bindings whose layouts have a typed root. Any
      // View type is accepted here.
      return new ViewGridAdHeaderBinding(rootView, miniBanner, miniBannerB, miniBannerGap,
          premiumAd1, premiumAd1Icon, premiumAd1Text, premiumAd2, premiumAd2Icon, premiumAd2Text,
          premiumAd3, premiumAd3Icon, premiumAd3Text, premiumAd4, premiumAd4Icon, premiumAd4Text,
          premiumAdHolder);
    }
    // The resource name identifies the missing view in the exception message rather than a raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
