/*
 * Binds the fragment_notification_list layout, whose root is a LinearLayout, to fields for a tab
 * strip, a ViewPager2, a promotion ad view and a FrameLayout. inflate builds the tree and calls
 * bind, which looks up each child and stops at the first missing id; if none is missing, it passes
 * all the views to the private constructor.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.m104.presentation.R;
import com.m104.presentation.feature.ad.view.PromotionAdView;

public final class FragmentNotificationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout dummyView;

  @NonNull
  public final TabLayout navigationTabs;

  /**
   * Typed as PromotionAdView, so bind needs a view of exactly that class, or a subclass, at
   * promotion_ad_view. Any other class there fails with ClassCastException.
   */
  @NonNull
  public final PromotionAdView promotionAdView;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentNotificationListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout dummyView, @NonNull TabLayout navigationTabs,
      @NonNull PromotionAdView promotionAdView, @NonNull LinearLayout rootContainer,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.dummyView = dummyView;
    this.navigationTabs = navigationTabs;
    this.promotionAdView = promotionAdView;
    this.rootContainer = rootContainer;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned view is the layout's root. parent, when given, only
    // shapes the root's layout parameters, and it must be non-null when attachToParent is true
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dummy_view;
      FrameLayout dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.navigation_tabs;
      TabLayout navigationTabs = ViewBindings.findChildViewById(rootView, id);
      if (navigationTabs == null) {
        break missingId;
      }

      id = R.id.promotion_ad_view;
      PromotionAdView promotionAdView = ViewBindings.findChildViewById(rootView, id);
      if (promotionAdView == null) {
        break missingId;
      }

      // The root itself is bound as rootContainer by a cast, so it is never looked up and id is
      // left unchanged. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new FragmentNotificationListBinding((LinearLayout) rootView, dummyView,
          navigationTabs, promotionAdView, rootContainer, viewPager2);
    }
    // Reached only by break. For example, if viewPager2 is missing, id is R.id.viewPager2 and that
    // id's resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
