/*
 * Binds item_apply_history, whose root is a SwipeRevealLayout holding a checkbox image, four text
 * views, two guidelines, a ConstraintLayout and a FrameLayout. inflate builds the tree and passes
 * it to bind. bind resolves ten descendants by id in a fixed order and throws a
 * NullPointerException naming the first one that is missing. The root is stored twice, as rootView
 * and as swipeView, and both fields refer to the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.m104.presentation.R;

public final class ItemApplyHistoryBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final TextView hireStatusTextView;

  @NonNull
  public final TextView jobItemDate;

  @NonNull
  public final Guideline jobItemGuidelineRight;

  @NonNull
  public final TextView jobItemOrgName;

  @NonNull
  public final ConstraintLayout jobItemRoot;

  @NonNull
  public final TextView jobItemTitle;

  @NonNull
  public final TextView jobStatusTextView;

  @NonNull
  public final FrameLayout rightSwipeView;

  @NonNull
  public final SwipeRevealLayout swipeView;

  private ItemApplyHistoryBinding(@NonNull SwipeRevealLayout rootView, @NonNull ImageView checkbox,
      @NonNull Guideline guidelineLeft, @NonNull TextView hireStatusTextView,
      @NonNull TextView jobItemDate, @NonNull Guideline jobItemGuidelineRight,
      @NonNull TextView jobItemOrgName, @NonNull ConstraintLayout jobItemRoot,
      @NonNull TextView jobItemTitle, @NonNull TextView jobStatusTextView,
      @NonNull FrameLayout rightSwipeView, @NonNull SwipeRevealLayout swipeView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.guidelineLeft = guidelineLeft;
    this.hireStatusTextView = hireStatusTextView;
    this.jobItemDate = jobItemDate;
    this.jobItemGuidelineRight = jobItemGuidelineRight;
    this.jobItemOrgName = jobItemOrgName;
    this.jobItemRoot = jobItemRoot;
    this.jobItemTitle = jobItemTitle;
    this.jobStatusTextView = jobStatusTextView;
    this.rightSwipeView = rightSwipeView;
    this.swipeView = swipeView;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false ensures root is the inflated SwipeRevealLayout, which
    // bind needs for its casts; the parent only supplies layout params. A true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_apply_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyHistoryBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Ids are tried in field order, from checkbox to right_swipe_view. For example, if
    // job_item_date and job_item_title are both absent, the message names job_item_date because it
    // is checked first.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      // Guidelines are required like the other views. A layout without guideline_left fails bind
      // even though a guideline draws nothing.
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.hire_status_textView;
      TextView hireStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (hireStatusTextView == null) {
        break missingId;
      }

      id = R.id.job_item_date;
      TextView jobItemDate = ViewBindings.findChildViewById(rootView, id);
      if (jobItemDate == null) {
        break missingId;
      }

      id = R.id.job_item_guideline_right;
      Guideline jobItemGuidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (jobItemGuidelineRight == null) {
        break missingId;
      }

      id = R.id.job_item_org_name;
      TextView jobItemOrgName = ViewBindings.findChildViewById(rootView, id);
      if (jobItemOrgName == null) {
        break missingId;
      }

      id = R.id.job_item_root;
      ConstraintLayout jobItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (jobItemRoot == null) {
        break missingId;
      }

      id = R.id.job_item_title;
      TextView jobItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobItemTitle == null) {
        break missingId;
      }

      id = R.id.job_status_textView;
      TextView jobStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusTextView == null) {
        break missingId;
      }

      id = R.id.right_swipe_view;
      FrameLayout rightSwipeView = ViewBindings.findChildViewById(rootView, id);
      if (rightSwipeView == null) {
        break missingId;
      }

      // The root must itself be a SwipeRevealLayout. Any other root type throws ClassCastException
      // here, after all ten child lookups have already succeeded.
      SwipeRevealLayout swipeView = (SwipeRevealLayout) rootView;

      return new ItemApplyHistoryBinding((SwipeRevealLayout) rootView, checkbox, guidelineLeft,
          hireStatusTextView, jobItemDate, jobItemGuidelineRight, jobItemOrgName, jobItemRoot,
          jobItemTitle, jobStatusTextView, rightSwipeView, swipeView);
    }
    // Reached only through a break, so id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
