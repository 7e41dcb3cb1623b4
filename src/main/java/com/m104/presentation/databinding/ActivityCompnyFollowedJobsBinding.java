/*
 * Holds typed references to the followed-jobs layout, whose root is a ConstraintLayout. Besides a
 * toolbar with a back image and title, it holds a count text view, a RecyclerView inside a
 * SwipeRefreshLayout, and two included sub-layouts under empty_view and error_view. inflate builds
 * R.layout.activity_compny_followed_jobs and passes the tree to bind. bind looks up every required
 * child in order, wraps the two included layouts in their own bindings and then calls the private
 * constructor. The field main is the root itself rather than a looked-up child, so it and getRoot
 * return the same object.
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

public final class ActivityCompnyFollowedJobsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found by the ID constraintLayout, distinct from the root and from main.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LayoutEmptyViewBinding emptyView;

  @NonNull
  public final LayoutErrorViewBinding errorView;

  @NonNull
  public final TextView followedJobsCountTextView;

  @NonNull
  public final RecyclerView followedJobsRecyclerView;

  /**
   * Same object as rootView, because bind assigns it by casting the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SwipeRefreshLayout reloadSwipeRefreshLayout;

  @NonNull
  public final ImageView toolbarBackImageView;

  @NonNull
  public final TextView toolbarTitleTextView;

  private ActivityCompnyFollowedJobsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LayoutEmptyViewBinding emptyView,
      @NonNull LayoutErrorViewBinding errorView, @NonNull TextView followedJobsCountTextView,
      @NonNull RecyclerView followedJobsRecyclerView, @NonNull ConstraintLayout main,
      @NonNull SwipeRefreshLayout reloadSwipeRefreshLayout,
      @NonNull ImageView toolbarBackImageView, @NonNull TextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.followedJobsCountTextView = followedJobsCountTextView;
    this.followedJobsRecyclerView = followedJobsRecyclerView;
    this.main = main;
    this.reloadSwipeRefreshLayout = reloadSwipeRefreshLayout;
    this.toolbarBackImageView = toolbarBackImageView;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompnyFollowedJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompnyFollowedJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; a true attachToParent with a null parent
    // would fail at addView.
    View root = inflater.inflate(R.layout.activity_compny_followed_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompnyFollowedJobsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one
      // tried, such as constraintLayout, is named in the error.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The included layout is bound only after its root view is found, so a missing empty_view is
      // reported by that ID, and views missing inside it are left to LayoutEmptyViewBinding.bind.
      LayoutEmptyViewBinding binding_emptyView = LayoutEmptyViewBinding.bind(emptyView);

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Wrapped in the same way as the empty view, after error_view itself was found.
      LayoutErrorViewBinding binding_errorView = LayoutErrorViewBinding.bind(errorView);

      id = R.id.followed_jobs_count_textView;
      TextView followedJobsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (followedJobsCountTextView == null) {
        break missingId;
      }

      id = R.id.followed_jobs_recyclerView;
      RecyclerView followedJobsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (followedJobsRecyclerView == null) {
        break missingId;
      }

      // The root cannot be found through findChildViewById, which searches only below the root, so
      // it is cast directly and can never be reported missing.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.reload_swipeRefreshLayout;
      SwipeRefreshLayout reloadSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (reloadSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_back_imageView;
      ImageView toolbarBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackImageView == null) {
        break missingId;
      }

      id = R.id.toolbar_title_textView;
      TextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // The same cast as for main; a root of any other type throws ClassCastException, and it does
      // so at the earlier cast for main.
      return new ActivityCompnyFollowedJobsBinding((ConstraintLayout) rootView, constraintLayout,
          binding_emptyView, binding_errorView, followedJobsCountTextView, followedJobsRecyclerView,
          main, reloadSwipeRefreshLayout, toolbarBackImageView, toolbarTitleTextView);
    }
    // The last ID tried is the one that failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
