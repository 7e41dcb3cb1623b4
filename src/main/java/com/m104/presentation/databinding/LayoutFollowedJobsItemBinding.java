/*
 * Binds one followed-job item layout, whose root is a ConstraintLayout, to its apply-count, date,
 * hire-status, actively-hiring, content, job-name and job-status texts, plus the follow-status
 * icon and a Flow helper. Either inflate method ends in bind. bind resolves the nine children in a
 * fixed order and builds the object only when every one exists, so each item binding costs one
 * inflation or one bind with up to nine lookups. The binding holds only final view references and
 * carries no item data of its own.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class LayoutFollowedJobsItemBinding implements ViewBinding {
  /**
   * The root type is ConstraintLayout here, unlike the LinearLayout roots of the setting layouts,
   * and getRoot returns that narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyCountTextView;

  @NonNull
  public final TextView dateTextView;

  /**
   * Flow is a ConstraintLayout helper that arranges other views by their ids. Because it is itself
   * a View with an id, bind locates and requires it just like the visible children.
   */
  @NonNull
  public final Flow flowContainer;

  @NonNull
  public final ImageView followStatusImageView;

  @NonNull
  public final TextView hireStatusTextView;

  @NonNull
  public final TextView jobActivelyHiringTextView;

  @NonNull
  public final TextView jobContentTextView;

  @NonNull
  public final TextView jobNameTextView;

  @NonNull
  public final TextView jobStatusTextView;

  /**
   * Called only by bind once all nine lookups have returned non-null views.
   */
  private LayoutFollowedJobsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyCountTextView, @NonNull TextView dateTextView,
      @NonNull Flow flowContainer, @NonNull ImageView followStatusImageView,
      @NonNull TextView hireStatusTextView, @NonNull TextView jobActivelyHiringTextView,
      @NonNull TextView jobContentTextView, @NonNull TextView jobNameTextView,
      @NonNull TextView jobStatusTextView) {
    this.rootView = rootView;
    this.applyCountTextView = applyCountTextView;
    this.dateTextView = dateTextView;
    this.flowContainer = flowContainer;
    this.followStatusImageView = followStatusImageView;
    this.hireStatusTextView = hireStatusTextView;
    this.jobActivelyHiringTextView = jobActivelyHiringTextView;
    this.jobContentTextView = jobContentTextView;
    this.jobNameTextView = jobNameTextView;
    this.jobStatusTextView = jobStatusTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the caller owns placing getRoot into a container.
   */
  @NonNull
  public static LayoutFollowedJobsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets the inflater build layout params from parent but always attaches by hand, and only when
   * attachToParent is true. parent may be null only when attachToParent is false.
   */
  @NonNull
  public static LayoutFollowedJobsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_followed_jobs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFollowedJobsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out with id still set to it. If only job_status_textView is absent,
    // all eight earlier lookups run first, and the break leaves id as R.id.job_status_textView for
    // the message.
    missingId: {
      id = R.id.apply_count_textView;
      TextView applyCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (applyCountTextView == null) {
        break missingId;
      }

      id = R.id.date_textView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.flow_container;
      // The generic lookup casts the result to the declared type, so a view under this id that is
      // not a Flow fails here with ClassCastException instead of a missing-view error.
      Flow flowContainer = ViewBindings.findChildViewById(rootView, id);
      if (flowContainer == null) {
        break missingId;
      }

      id = R.id.follow_status_imageView;
      ImageView followStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (followStatusImageView == null) {
        break missingId;
      }

      id = R.id.hire_status_textView;
      TextView hireStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (hireStatusTextView == null) {
        break missingId;
      }

      id = R.id.job_actively_hiring_textView;
      TextView jobActivelyHiringTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobActivelyHiringTextView == null) {
        break missingId;
      }

      id = R.id.job_content_textView;
      TextView jobContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobContentTextView == null) {
        break missingId;
      }

      id = R.id.job_name_textView;
      TextView jobNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobNameTextView == null) {
        break missingId;
      }

      id = R.id.job_status_textView;
      TextView jobStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, after all children are confirmed.
      return new LayoutFollowedJobsItemBinding((ConstraintLayout) rootView, applyCountTextView,
          dateTextView, flowContainer, followStatusImageView, hireStatusTextView,
          jobActivelyHiringTextView, jobContentTextView, jobNameTextView, jobStatusTextView);
    }
    // The failing integer id is turned into its resource name so the thrown message names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
