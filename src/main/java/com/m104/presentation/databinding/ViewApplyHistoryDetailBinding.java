/*
 * Holds references to the views of view_apply_history_detail, whose root is a NestedScrollView,
 * including two included layouts exposed as their own bindings. inflate inflates the layout
 * without attaching, adds it to the parent when asked, and passes the root to bind. bind looks up
 * thirteen ids in a fixed order. For job_card and load_retry it first finds the included root as a
 * plain View and then wraps it with ItemSimpleJobBinding.bind or ViewRetryBinding.bind. The first
 * id not found ends the lookups with a NullPointerException naming it, so no partly filled object
 * is returned.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ViewApplyHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView actionTextView;

  /**
   * A ComposeView; its content comes from setContent, not from views in this layout.
   */
  @NonNull
  public final ComposeView applicationProgressCardView;

  /**
   * A nested binding rather than a view, built from the view found under the job_card id.
   */
  @NonNull
  public final ItemSimpleJobBinding jobCard;

  @NonNull
  public final FrameLayout jobCardHolder;

  @NonNull
  public final RecyclerView list;

  /**
   * Same as jobCard, for the view found under load_retry.
   */
  @NonNull
  public final ViewRetryBinding loadRetry;

  /**
   * A RecyclerView; the ProgressBar is progressIcon.
   */
  @NonNull
  public final RecyclerView progress;

  @NonNull
  public final ConstraintLayout progressHolder;

  @NonNull
  public final ProgressBar progressIcon;

  @NonNull
  public final ConstraintLayout recommendGiverConstraintLayout;

  @NonNull
  public final RecyclerView recommendGiverRecyclerView;

  @NonNull
  public final TextView recommendGiverTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ViewApplyHistoryDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView actionTextView, @NonNull ComposeView applicationProgressCardView,
      @NonNull ItemSimpleJobBinding jobCard, @NonNull FrameLayout jobCardHolder,
      @NonNull RecyclerView list, @NonNull ViewRetryBinding loadRetry,
      @NonNull RecyclerView progress, @NonNull ConstraintLayout progressHolder,
      @NonNull ProgressBar progressIcon,
      @NonNull ConstraintLayout recommendGiverConstraintLayout,
      @NonNull RecyclerView recommendGiverRecyclerView, @NonNull TextView recommendGiverTextView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.actionTextView = actionTextView;
    this.applicationProgressCardView = applicationProgressCardView;
    this.jobCard = jobCard;
    this.jobCardHolder = jobCardHolder;
    this.list = list;
    this.loadRetry = loadRetry;
    this.progress = progress;
    this.progressHolder = progressHolder;
    this.progressIcon = progressIcon;
    this.recommendGiverConstraintLayout = recommendGiverConstraintLayout;
    this.recommendGiverRecyclerView = recommendGiverRecyclerView;
    this.recommendGiverTextView = recommendGiverTextView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApplyHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApplyHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only sets the root's layout params; attaching happens below so that bind gets
    // the layout root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_apply_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApplyHistoryDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order. If both progress and swipe_refresh are missing, only progress is
    // reported, since the block exits at the first failure.
    missingId: {
      id = R.id.action_textView;
      TextView actionTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      id = R.id.application_progress_card_view;
      ComposeView applicationProgressCardView = ViewBindings.findChildViewById(rootView, id);
      if (applicationProgressCardView == null) {
        break missingId;
      }

      id = R.id.job_card;
      View jobCard = ViewBindings.findChildViewById(rootView, id);
      if (jobCard == null) {
        break missingId;
      }
      // Called only after the include's root is found. ItemSimpleJobBinding.bind then does its own
      // lookups inside it, and any exception it throws passes straight out of this method, as
      // nothing here catches it.
      ItemSimpleJobBinding binding_jobCard = ItemSimpleJobBinding.bind(jobCard);

      id = R.id.job_card_holder;
      FrameLayout jobCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (jobCardHolder == null) {
        break missingId;
      }

      // The platform list id, not the app's own.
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
      // Same as the job card: the include root is found first, then wrapped by its own binding.
      ViewRetryBinding binding_loadRetry = ViewRetryBinding.bind(loadRetry);

      id = R.id.progress;
      RecyclerView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_holder;
      ConstraintLayout progressHolder = ViewBindings.findChildViewById(rootView, id);
      if (progressHolder == null) {
        break missingId;
      }

      id = R.id.progress_icon;
      ProgressBar progressIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.recommend_giver_constraintLayout;
      ConstraintLayout recommendGiverConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendGiverConstraintLayout == null) {
        break missingId;
      }

      id = R.id.recommend_giver_recyclerView;
      RecyclerView recommendGiverRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendGiverRecyclerView == null) {
        break missingId;
      }

      id = R.id.recommend_giver_textView;
      TextView recommendGiverTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendGiverTextView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // rootView must be a NestedScrollView; a root of another class throws ClassCastException at
      // this cast.
      return new ViewApplyHistoryDetailBinding((NestedScrollView) rootView, actionTextView,
          applicationProgressCardView, binding_jobCard, jobCardHolder, list, binding_loadRetry,
          progress, progressHolder, progressIcon, recommendGiverConstraintLayout,
          recommendGiverRecyclerView, recommendGiverTextView, swipeRefresh);
    }
    // Reached only by a break, with id still holding the failed lookup; getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
