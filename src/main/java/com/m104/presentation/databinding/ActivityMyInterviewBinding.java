/*
 * Binds the activity_my_interview layout: a ConstraintLayout root holding an interview list, an
 * empty-state include, a toolbar include and a location-permission prompt with a title, content,
 * icon and two text actions. bind finds each child under the root in order, turns the two included
 * views into nested bindings, and reuses the root itself as main. The first view it cannot find
 * aborts with a NullPointerException naming that id, so a returned binding has every field filled.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ActivityMyInterviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the view at empty_view; its inner views are reached through it rather than
   * through this class.
   */
  @NonNull
  public final LayoutEmptyViewBinding emptyView;

  @NonNull
  public final RecyclerView interviewRecyclerView;

  @NonNull
  public final ConstraintLayout locationPermissionConstraintLayout;

  @NonNull
  public final TextView locationPermissionContentTextView;

  @NonNull
  public final ImageView locationPermissionIconImageView;

  @NonNull
  public final TextView locationPermissionNegativeTextView;

  @NonNull
  public final TextView locationPermissionPositiveTextView;

  @NonNull
  public final TextView locationPermissionTitleTextView;

  /**
   * Always the same object that getRoot returns, because bind assigns the root to it instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Nested binding for the view at toolbar_view.
   */
  @NonNull
  public final LayoutBaseToolbarBinding toolbarView;

  private ActivityMyInterviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyViewBinding emptyView, @NonNull RecyclerView interviewRecyclerView,
      @NonNull ConstraintLayout locationPermissionConstraintLayout,
      @NonNull TextView locationPermissionContentTextView,
      @NonNull ImageView locationPermissionIconImageView,
      @NonNull TextView locationPermissionNegativeTextView,
      @NonNull TextView locationPermissionPositiveTextView,
      @NonNull TextView locationPermissionTitleTextView, @NonNull ConstraintLayout main,
      @NonNull LayoutBaseToolbarBinding toolbarView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.interviewRecyclerView = interviewRecyclerView;
    this.locationPermissionConstraintLayout = locationPermissionConstraintLayout;
    this.locationPermissionContentTextView = locationPermissionContentTextView;
    this.locationPermissionIconImageView = locationPermissionIconImageView;
    this.locationPermissionNegativeTextView = locationPermissionNegativeTextView;
    this.locationPermissionPositiveTextView = locationPermissionPositiveTextView;
    this.locationPermissionTitleTextView = locationPermissionTitleTextView;
    this.main = main;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout root; a null parent works only with
    // attachToParent false.
    View root = inflater.inflate(R.layout.activity_my_interview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInterviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // For example, if empty_view is present but interview_recyclerView is missing, id becomes
    // R.id.interview_recyclerView and the location permission views are never looked up.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found; the found view, not rootView, is passed
      // on.
      LayoutEmptyViewBinding binding_emptyView = LayoutEmptyViewBinding.bind(emptyView);

      id = R.id.interview_recyclerView;
      RecyclerView interviewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (interviewRecyclerView == null) {
        break missingId;
      }

      // The prompt's container and all five of its child views are required, so a layout without
      // the prompt cannot be bound.
      id = R.id.location_permission_constraintLayout;
      ConstraintLayout locationPermissionConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionConstraintLayout == null) {
        break missingId;
      }

      id = R.id.location_permission_content_textView;
      TextView locationPermissionContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionContentTextView == null) {
        break missingId;
      }

      id = R.id.location_permission_icon_imageView;
      ImageView locationPermissionIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionIconImageView == null) {
        break missingId;
      }

      id = R.id.location_permission_negative_textView;
      TextView locationPermissionNegativeTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionNegativeTextView == null) {
        break missingId;
      }

      id = R.id.location_permission_positive_textView;
      TextView locationPermissionPositiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionPositiveTextView == null) {
        break missingId;
      }

      id = R.id.location_permission_title_textView;
      TextView locationPermissionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionTitleTextView == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, because findChildViewById searches only
      // beneath rootView and would never return it; the cast throws ClassCastException for a root
      // of another type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar include is checked last, so every other view is already confirmed before it is
      // bound.
      LayoutBaseToolbarBinding binding_toolbarView = LayoutBaseToolbarBinding.bind(toolbarView);

      return new ActivityMyInterviewBinding((ConstraintLayout) rootView, binding_emptyView,
          interviewRecyclerView, locationPermissionConstraintLayout,
          locationPermissionContentTextView, locationPermissionIconImageView,
          locationPermissionNegativeTextView, locationPermissionPositiveTextView,
          locationPermissionTitleTextView, main, binding_toolbarView);
    }
    // id still holds the lookup that failed, which becomes a readable resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
