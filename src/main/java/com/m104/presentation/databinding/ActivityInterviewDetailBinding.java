/*
 * Binds the interview-detail layout, a ConstraintLayout root, to typed references for ten required
 * descendants. These are frame layouts, two ComposeView hosts, a RecyclerView with its title, a
 * NestedScrollView, a SwipeRefreshLayout and a Toolbar. Callers either go through inflate, which
 * inflates against an optional parent and then calls bind, or call bind on an existing root. bind
 * resolves the views one by one in a fixed order. The first id that resolves to null ends the
 * labeled block and produces a NullPointerException with that id's resource name, so a partly
 * filled binding is never returned.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ActivityInterviewDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ComposeView interviewCardComposeView;

  @NonNull
  public final RecyclerView interviewPreparationRecyclerView;

  @NonNull
  public final TextView interviewPreparationTitle;

  @NonNull
  public final FrameLayout jobCardView;

  @NonNull
  public final ComposeView locationOptionsComposeView;

  @NonNull
  public final FrameLayout maskView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; instances come only from bind, after all ten null checks pass.
   */
  private ActivityInterviewDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ComposeView interviewCardComposeView,
      @NonNull RecyclerView interviewPreparationRecyclerView,
      @NonNull TextView interviewPreparationTitle, @NonNull FrameLayout jobCardView,
      @NonNull ComposeView locationOptionsComposeView, @NonNull FrameLayout maskView,
      @NonNull NestedScrollView nestedScrollView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.interviewCardComposeView = interviewCardComposeView;
    this.interviewPreparationRecyclerView = interviewPreparationRecyclerView;
    this.interviewPreparationTitle = interviewPreparationTitle;
    this.jobCardView = jobCardView;
    this.locationOptionsComposeView = locationOptionsComposeView;
    this.maskView = maskView;
    this.nestedScrollView = nestedScrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the view is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params here. Because attachToRoot is false, the
    // returned view is the layout root, and adding it to parent is left to the line below.
    View root = inflater.inflate(R.layout.activity_interview_detail, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterviewDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so after a break id still names the view that was
    // missing.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.interview_card_compose_view;
      ComposeView interviewCardComposeView = ViewBindings.findChildViewById(rootView, id);
      if (interviewCardComposeView == null) {
        break missingId;
      }

      id = R.id.interview_preparation_recyclerView;
      RecyclerView interviewPreparationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (interviewPreparationRecyclerView == null) {
        break missingId;
      }

      id = R.id.interview_preparation_title;
      TextView interviewPreparationTitle = ViewBindings.findChildViewById(rootView, id);
      if (interviewPreparationTitle == null) {
        break missingId;
      }

      id = R.id.job_card_view;
      FrameLayout jobCardView = ViewBindings.findChildViewById(rootView, id);
      if (jobCardView == null) {
        break missingId;
      }

      id = R.id.location_options_compose_view;
      ComposeView locationOptionsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (locationOptionsComposeView == null) {
        break missingId;
      }

      id = R.id.mask_view;
      FrameLayout maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Found by the same descendant search as the rest, so its depth in the view tree does not
      // matter.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another class throws ClassCastException.
      return new ActivityInterviewDetailBinding((ConstraintLayout) rootView, fragmentContainer,
          interviewCardComposeView, interviewPreparationRecyclerView, interviewPreparationTitle,
          jobCardView, locationOptionsComposeView, maskView, nestedScrollView, swipeRefreshLayout,
          toolbar);
    }
    // For example, if mask_view is absent but every earlier view exists, the message ends in
    // id/mask_view, and the later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
