/*
 * Wraps the recommended-job list layout in typed references to its views. Callers reach the empty
 * text, the error panel, the progress bar, the swipe-menu list, the refresh layout and the toolbar
 * parts without doing their own lookups. Both inflate overloads go through the three-argument one,
 * which always inflates unattached, adds the root itself when asked, and then calls bind. bind
 * resolves every child by id in a fixed order. It either builds the object in one step or throws
 * with the name of the first id it could not find, so a returned instance never holds a missing
 * view.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.m104.presentation.R;

public final class ActivityRecommendJobListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyTextView;

  /**
   * A nested binding over the included error layout rather than a plain view, so that layout's own
   * children are reached through it.
   */
  @NonNull
  public final LayoutErrorViewBinding errorView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final SwipeMenuRecyclerView recommendJobRecyclerView;

  @NonNull
  public final SwipeRefreshLayout recommendJobSwipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackImageView;

  @NonNull
  public final ConstraintLayout toolbarConstraintLayout;

  @NonNull
  public final TextView toolbarTitleTextView;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private ActivityRecommendJobListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyTextView, @NonNull LayoutErrorViewBinding errorView,
      @NonNull ProgressBar loadingProgressBar,
      @NonNull SwipeMenuRecyclerView recommendJobRecyclerView,
      @NonNull SwipeRefreshLayout recommendJobSwipeRefreshLayout,
      @NonNull ImageView toolbarBackImageView, @NonNull ConstraintLayout toolbarConstraintLayout,
      @NonNull TextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.emptyTextView = emptyTextView;
    this.errorView = errorView;
    this.loadingProgressBar = loadingProgressBar;
    this.recommendJobRecyclerView = recommendJobRecyclerView;
    this.recommendJobSwipeRefreshLayout = recommendJobSwipeRefreshLayout;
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
  public static ActivityRecommendJobListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. With attach set to true, LayoutInflater
    // returns the parent instead of the layout root, and bind would then search and cast the wrong
    // view. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_recommend_job_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendJobListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets a single throw serve all eight lookups. id is reassigned before each
    // search, so if only the progress bar is absent, the break leaves id equal to
    // R.id.loading_progressBar and the later lookups are skipped.
    missingId: {
      id = R.id.empty_textView;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The included view is bound through its own binding, which runs its own checks on the
      // children of the error layout.
      LayoutErrorViewBinding binding_errorView = LayoutErrorViewBinding.bind(errorView);

      id = R.id.loading_progressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.recommend_job_recyclerView;
      SwipeMenuRecyclerView recommendJobRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendJobRecyclerView == null) {
        break missingId;
      }

      id = R.id.recommend_job_swipeRefreshLayout;
      SwipeRefreshLayout recommendJobSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendJobSwipeRefreshLayout == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityRecommendJobListBinding((ConstraintLayout) rootView, emptyTextView,
          binding_errorView, loadingProgressBar, recommendJobRecyclerView,
          recommendJobSwipeRefreshLayout, toolbarBackImageView, toolbarConstraintLayout,
          toolbarTitleTextView);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
