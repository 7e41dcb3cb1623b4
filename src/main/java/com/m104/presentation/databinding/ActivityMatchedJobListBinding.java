/*
 * Binds the activity_matched_job_list layout, a CoordinatorLayout that holds a collapsing
 * promotion toolbar, a swipe-to-refresh list, a retry view and a fragment container. bind looks up
 * each child under the root in a fixed order and wraps the retry view in its own ViewRetryBinding.
 * Only then does it build the instance. The first missing view aborts with a NullPointerException
 * naming it. inflate is the usual entry point and routes the new root through bind.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.m104.presentation.R;
import com.m104.presentation.feature.ad.view.PromotionAdView;

public final class ActivityMatchedJobListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Found under the platform id android.R.id.list, not an app id.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * A nested binding built from the view found at load_retry, not the view itself; the retry
   * layout's inner views are reached through it.
   */
  @NonNull
  public final ViewRetryBinding loadRetry;

  @NonNull
  public final PromotionAdView promotionAdView;

  @NonNull
  public final AppBarLayout promotionToolbarContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMatchedJobListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull RecyclerView list, @NonNull ViewRetryBinding loadRetry,
      @NonNull PromotionAdView promotionAdView, @NonNull AppBarLayout promotionToolbarContainer,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView titleView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.collapsingLayout = collapsingLayout;
    this.fragmentContainer = fragmentContainer;
    this.list = list;
    this.loadRetry = loadRetry;
    this.promotionAdView = promotionAdView;
    this.promotionToolbarContainer = promotionToolbarContainer;
    this.swipeRefresh = swipeRefresh;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchedJobListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchedJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout root; attachToParent true needs a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.activity_matched_job_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchedJobListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in field order; for example, if both swipe_refresh and toolbar are absent, the
    // error names swipe_refresh because it is checked first.
    missingId: {
      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Because this is the framework's id, a missing list is reported under the android package
      // in its resource name rather than this app's.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.load_retry;
      View loadRetry = ViewBindings.findChildViewById(rootView, id);
      if (loadRetry == null) {
        break missingId;
      }
      // The retry view is bound as its own layout before the remaining lookups run; the nested
      // bind gets the found view, not rootView.
      ViewRetryBinding binding_loadRetry = ViewRetryBinding.bind(loadRetry);

      id = R.id.promotion_ad_view;
      PromotionAdView promotionAdView = ViewBindings.findChildViewById(rootView, id);
      if (promotionAdView == null) {
        break missingId;
      }

      id = R.id.promotion_toolbar_container;
      AppBarLayout promotionToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (promotionToolbarContainer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout; a root of any other type throws ClassCastException.
      return new ActivityMatchedJobListBinding((CoordinatorLayout) rootView, collapsingLayout,
          fragmentContainer, list, binding_loadRetry, promotionAdView, promotionToolbarContainer,
          swipeRefresh, titleView, toolbar);
    }
    // id still holds whichever lookup failed, including the platform list id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
