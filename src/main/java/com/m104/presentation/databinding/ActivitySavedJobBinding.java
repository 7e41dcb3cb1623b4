/*
 * Binds the saved-job layout: a toolbar, two RecyclerViews, a promotion ad view, a refresh layout,
 * and two included panels for loading progress and retry. inflate inflates unattached, optionally
 * adds the root to the parent, and calls bind. bind checks the nine children by id in a fixed
 * order and either returns an instance holding all of them or throws with the resource name of the
 * first one it could not find. The two included panels come back as their own bindings rather than
 * as raw views.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.feature.ad.view.PromotionAdView;

public final class ActivitySavedJobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the platform id android.R.id.list, not an id from the app's R class.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * Nested binding for the included progress panel.
   */
  @NonNull
  public final ViewProgressBinding loadProgress;

  /**
   * Nested binding for the included retry panel.
   */
  @NonNull
  public final ViewRetryBinding loadRetry;

  @NonNull
  public final PromotionAdView promotionAdView;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ImageView toolbarBackImageView;

  @NonNull
  public final ConstraintLayout toolbarConstraintLayout;

  @NonNull
  public final TextView toolbarTitleTextView;

  /**
   * Called only from bind with lookups that have already been checked.
   */
  private ActivitySavedJobBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull ViewProgressBinding loadProgress, @NonNull ViewRetryBinding loadRetry,
      @NonNull PromotionAdView promotionAdView, @NonNull RecyclerView recommendList,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ImageView toolbarBackImageView,
      @NonNull ConstraintLayout toolbarConstraintLayout, @NonNull TextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.list = list;
    this.loadProgress = loadProgress;
    this.loadRetry = loadRetry;
    this.promotionAdView = promotionAdView;
    this.recommendList = recommendList;
    this.swipeRefresh = swipeRefresh;
    this.toolbarBackImageView = toolbarBackImageView;
    this.toolbarConstraintLayout = toolbarConstraintLayout;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavedJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps bind working on the layout root. Attaching is done
    // afterwards, and only when a non-null parent is given.
    View root = inflater.inflate(R.layout.activity_saved_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavedJobBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Because this is a platform id, the error message would read android:id/list if this lookup
      // failed.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.load_progress;
      View loadProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }
      // Binding the included progress view can throw on its own if one of its children is missing.
      ViewProgressBinding binding_loadProgress = ViewProgressBinding.bind(loadProgress);

      id = R.id.load_retry;
      View loadRetry = ViewBindings.findChildViewById(rootView, id);
      if (loadRetry == null) {
        break missingId;
      }
      // Same for the retry panel: its own binding checks its children.
      ViewRetryBinding binding_loadRetry = ViewRetryBinding.bind(loadRetry);

      id = R.id.promotion_ad_view;
      // The generic lookup casts straight to PromotionAdView, so the layout must use that class
      // for this id.
      PromotionAdView promotionAdView = ViewBindings.findChildViewById(rootView, id);
      if (promotionAdView == null) {
        break missingId;
      }

      id = R.id.recommend_list;
      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar_back_imageView;
      ImageView toolbarBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackImageView == null) {
        break missingId;
      }

      id = R.id.toolbar_constraintLayout;
      ConstraintLayout toolbarConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarConstraintLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title_textView;
      TextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivitySavedJobBinding((ConstraintLayout) rootView, list, binding_loadProgress,
          binding_loadRetry, promotionAdView, recommendList, swipeRefresh, toolbarBackImageView,
          toolbarConstraintLayout, toolbarTitleTextView);
    }
    // id names the first failed lookup, for example R.id.recommend_list when the lists after the
    // included panels are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
