/*
 * Holds typed references to the named views of the recommended-jobs layout, so callers reach them
 * as fields instead of looking each one up. inflate inflates the layout and hands its root to
 * bind; bind can also be called directly on a root that is already inflated. bind resolves every
 * required view by ID in a fixed order and stops with an exception at the first one that is
 * absent. Two included layouts are wrapped in their own binding objects. Once built, every field
 * is final and points into the single view tree that is exposed as the root.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.m104.presentation.R;
import com.m104.presentation.feature.recommend.main.AdBannerHeaderView;

/**
 * Instances are created only through bind, because the constructor is private, and they keep no
 * state beyond the view references assigned there.
 */
public final class FragmentRecommendedJobsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed publicly as
   * recommendJobCoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not a raw view: the included banner view wrapped by LayoutAiJobBotBannerBinding.bind, so the
   * banner's own child views are reached through this object.
   */
  @NonNull
  public final LayoutAiJobBotBannerBinding aiJobBotBanner;

  @NonNull
  public final Barrier aiJobBotBarrier;

  @NonNull
  public final FloatingActionButton aiJobBotFab;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final AdBannerHeaderView goldAdBannerHeaderView;

  @NonNull
  public final SwipeMenuRecyclerView listNew;

  @NonNull
  public final SwipeMenuRecyclerView listRecommend;

  /**
   * Binding for the included retry layout, built with ViewRetryBinding.bind from the view found
   * under R.id.load_retry.
   */
  @NonNull
  public final ViewRetryBinding loadRetry;

  @NonNull
  public final AppBarLayout promotionToolbarContainer;

  /**
   * Same instance as rootView; bind casts the root instead of searching for it among the
   * descendants.
   */
  @NonNull
  public final CoordinatorLayout recommendJobCoordinatorLayout;

  @NonNull
  public final ConstraintLayout searchJobBarConstraintLayout;

  @NonNull
  public final ImageView searchJobBarImageView;

  @NonNull
  public final TextView searchJobBarTextView;

  @NonNull
  public final FrameLayout searchJobBarTouchFrameLayout;

  @NonNull
  public final CoordinatorLayout snackBarCoordinatorLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentRecommendedJobsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutAiJobBotBannerBinding aiJobBotBanner, @NonNull Barrier aiJobBotBarrier,
      @NonNull FloatingActionButton aiJobBotFab,
      @NonNull CollapsingToolbarLayout collapsingLayout, @NonNull FloatingActionButton fab,
      @NonNull AdBannerHeaderView goldAdBannerHeaderView, @NonNull SwipeMenuRecyclerView listNew,
      @NonNull SwipeMenuRecyclerView listRecommend, @NonNull ViewRetryBinding loadRetry,
      @NonNull AppBarLayout promotionToolbarContainer,
      @NonNull CoordinatorLayout recommendJobCoordinatorLayout,
      @NonNull ConstraintLayout searchJobBarConstraintLayout,
      @NonNull ImageView searchJobBarImageView, @NonNull TextView searchJobBarTextView,
      @NonNull FrameLayout searchJobBarTouchFrameLayout,
      @NonNull CoordinatorLayout snackBarCoordinatorLayout,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.aiJobBotBanner = aiJobBotBanner;
    this.aiJobBotBarrier = aiJobBotBarrier;
    this.aiJobBotFab = aiJobBotFab;
    this.collapsingLayout = collapsingLayout;
    this.fab = fab;
    this.goldAdBannerHeaderView = goldAdBannerHeaderView;
    this.listNew = listNew;
    this.listRecommend = listRecommend;
    this.loadRetry = loadRetry;
    this.promotionToolbarContainer = promotionToolbarContainer;
    this.recommendJobCoordinatorLayout = recommendJobCoordinatorLayout;
    this.searchJobBarConstraintLayout = searchJobBarConstraintLayout;
    this.searchJobBarImageView = searchJobBarImageView;
    this.searchJobBarTextView = searchJobBarTextView;
    this.searchJobBarTouchFrameLayout = searchJobBarTouchFrameLayout;
    this.snackBarCoordinatorLayout = snackBarCoordinatorLayout;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the tree comes back detached and the caller must add getRoot() to
   * a hierarchy.
   */
  @NonNull
  public static FragmentRecommendedJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendedJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Attaching happens just below instead, which means bind receives the layout root
    // in both cases.
    View root = inflater.inflate(R.layout.fragment_recommended_jobs, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendedJobsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this block to the error path after it; only a complete set
    // of views reaches the return inside.
    missingId: {
      id = R.id.ai_job_bot_banner;
      // findChildViewById searches the descendants of rootView for the ID and yields null when
      // none matches.
      View aiJobBotBanner = ViewBindings.findChildViewById(rootView, id);
      if (aiJobBotBanner == null) {
        break missingId;
      }
      // Wraps the found banner view in its own binding; the lookups that follow still search from
      // rootView, not from inside the banner.
      LayoutAiJobBotBannerBinding binding_aiJobBotBanner = LayoutAiJobBotBannerBinding.bind(aiJobBotBanner);

      id = R.id.ai_job_bot_barrier;
      Barrier aiJobBotBarrier = ViewBindings.findChildViewById(rootView, id);
      if (aiJobBotBarrier == null) {
        break missingId;
      }

      id = R.id.ai_job_bot_fab;
      FloatingActionButton aiJobBotFab = ViewBindings.findChildViewById(rootView, id);
      if (aiJobBotFab == null) {
        break missingId;
      }

      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.gold_adBannerHeaderView;
      AdBannerHeaderView goldAdBannerHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (goldAdBannerHeaderView == null) {
        break missingId;
      }

      id = R.id.list_new;
      SwipeMenuRecyclerView listNew = ViewBindings.findChildViewById(rootView, id);
      if (listNew == null) {
        break missingId;
      }

      id = R.id.list_recommend;
      SwipeMenuRecyclerView listRecommend = ViewBindings.findChildViewById(rootView, id);
      if (listRecommend == null) {
        break missingId;
      }

      id = R.id.load_retry;
      View loadRetry = ViewBindings.findChildViewById(rootView, id);
      if (loadRetry == null) {
        break missingId;
      }
      ViewRetryBinding binding_loadRetry = ViewRetryBinding.bind(loadRetry);

      id = R.id.promotion_toolbar_container;
      AppBarLayout promotionToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (promotionToolbarContainer == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so a root that is not a CoordinatorLayout fails
      // with ClassCastException instead of the missing-view error.
      CoordinatorLayout recommendJobCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.search_job_bar_constraintLayout;
      ConstraintLayout searchJobBarConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchJobBarConstraintLayout == null) {
        break missingId;
      }

      id = R.id.search_job_bar_imageView;
      ImageView searchJobBarImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchJobBarImageView == null) {
        break missingId;
      }

      id = R.id.search_job_bar_textView;
      TextView searchJobBarTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchJobBarTextView == null) {
        break missingId;
      }

      id = R.id.search_job_bar_touch_frameLayout;
      FrameLayout searchJobBarTouchFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchJobBarTouchFrameLayout == null) {
        break missingId;
      }

      id = R.id.snack_bar_coordinatorLayout;
      CoordinatorLayout snackBarCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (snackBarCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the root field, so
      // both root references point to one object.
      return new FragmentRecommendedJobsBinding((CoordinatorLayout) rootView, binding_aiJobBotBanner,
          aiJobBotBarrier, aiJobBotFab, collapsingLayout, fab, goldAdBannerHeaderView, listNew,
          listRecommend, binding_loadRetry, promotionToolbarContainer, recommendJobCoordinatorLayout,
          searchJobBarConstraintLayout, searchJobBarImageView, searchJobBarTextView,
          searchJobBarTouchFrameLayout, snackBarCoordinatorLayout, swipeRefresh);
    }
    // Turns the numeric ID into its resource name for the message. For example, if only the
    // swipe_refresh view is absent, id is still R.id.swipe_refresh and the message ends with that
    // entry in the package:id/name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
