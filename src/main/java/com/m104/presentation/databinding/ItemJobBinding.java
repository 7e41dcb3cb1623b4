/*
 * Binds a job list row rooted in a ConstraintLayout to eighteen typed child fields. These include
 * text views, a tag image, a Flow, two Barriers, a save image and a ViewSwitcher, and a
 * SwipeLayout with a LinearLayout menu. Both inflate overloads end in bind. bind looks up each
 * child once by ID and returns a binding only when all are present; otherwise it throws with the
 * first missing ID. Fields never change after construction, so one instance can be kept per row
 * view.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aitsuki.swipe.SwipeLayout;
import com.m104.presentation.R;

public final class ItemJobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyStatusTexView;

  @NonNull
  public final TextView companyNameTextView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView hireStatusTextView;

  @NonNull
  public final TextView jobActivelyHiringTextView;

  @NonNull
  public final TextView jobLabelTextView;

  @NonNull
  public final Barrier jobNameEndBarrier;

  @NonNull
  public final TextView jobNameTextView;

  @NonNull
  public final ImageView jobTagImageView;

  @NonNull
  public final TextView jobUpdateDateTextView;

  @NonNull
  public final LinearLayout rightMenu;

  @NonNull
  public final TextView salaryRangeTextView;

  @NonNull
  public final ImageView saveJobImageView;

  @NonNull
  public final ViewSwitcher saveJobViewSwitcher;

  @NonNull
  public final TextView seniorityLocationTextView;

  /**
   * Unlike the root, this swipe container is a child found by ID, so getRoot() returns the outer
   * ConstraintLayout and not the SwipeLayout.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final Flow tagFlow;

  @NonNull
  public final Barrier tagFlowEndBarrier;

  /**
   * Private; the only caller is bind, after all eighteen lookups have returned non-null views.
   */
  private ItemJobBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyStatusTexView, @NonNull TextView companyNameTextView,
      @NonNull ConstraintLayout contentView, @NonNull TextView hireStatusTextView,
      @NonNull TextView jobActivelyHiringTextView, @NonNull TextView jobLabelTextView,
      @NonNull Barrier jobNameEndBarrier, @NonNull TextView jobNameTextView,
      @NonNull ImageView jobTagImageView, @NonNull TextView jobUpdateDateTextView,
      @NonNull LinearLayout rightMenu, @NonNull TextView salaryRangeTextView,
      @NonNull ImageView saveJobImageView, @NonNull ViewSwitcher saveJobViewSwitcher,
      @NonNull TextView seniorityLocationTextView, @NonNull SwipeLayout swipeLayout,
      @NonNull Flow tagFlow, @NonNull Barrier tagFlowEndBarrier) {
    this.rootView = rootView;
    this.applyStatusTexView = applyStatusTexView;
    this.companyNameTextView = companyNameTextView;
    this.contentView = contentView;
    this.hireStatusTextView = hireStatusTextView;
    this.jobActivelyHiringTextView = jobActivelyHiringTextView;
    this.jobLabelTextView = jobLabelTextView;
    this.jobNameEndBarrier = jobNameEndBarrier;
    this.jobNameTextView = jobNameTextView;
    this.jobTagImageView = jobTagImageView;
    this.jobUpdateDateTextView = jobUpdateDateTextView;
    this.rightMenu = rightMenu;
    this.salaryRangeTextView = salaryRangeTextView;
    this.saveJobImageView = saveJobImageView;
    this.saveJobViewSwitcher = saveJobViewSwitcher;
    this.seniorityLocationTextView = seniorityLocationTextView;
    this.swipeLayout = swipeLayout;
    this.tagFlow = tagFlow;
    this.tagFlowEndBarrier = tagFlowEndBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row with no parent, leaving the caller to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row itself, not the parent, and bind needs the row as
    // its root. With attachToParent true, a null parent then throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical ID order from apply_status_texView to tag_flow_end_barrier, and
    // the first null breaks here with id still set. For example, a row lacking both right_menu and
    // tag_flow reports right_menu.
    missingId: {
      id = R.id.apply_status_texView;
      TextView applyStatusTexView = ViewBindings.findChildViewById(rootView, id);
      if (applyStatusTexView == null) {
        break missingId;
      }

      id = R.id.company_name_textView;
      TextView companyNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTextView == null) {
        break missingId;
      }

      id = R.id.content_view;
      // The search covers every descendant below the root, so the views looked up after
      // contentView may be nested inside it or inside the swipe layout; the lookups do not depend
      // on that nesting.
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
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

      id = R.id.job_label_textView;
      TextView jobLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobLabelTextView == null) {
        break missingId;
      }

      id = R.id.job_name_end_barrier;
      // Barriers and the Flow are required like visible views, so dropping one from the layout
      // makes bind throw even though they only position other views.
      Barrier jobNameEndBarrier = ViewBindings.findChildViewById(rootView, id);
      if (jobNameEndBarrier == null) {
        break missingId;
      }

      id = R.id.job_name_textView;
      TextView jobNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobNameTextView == null) {
        break missingId;
      }

      id = R.id.job_tag_imageView;
      ImageView jobTagImageView = ViewBindings.findChildViewById(rootView, id);
      if (jobTagImageView == null) {
        break missingId;
      }

      id = R.id.job_update_date_textView;
      TextView jobUpdateDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobUpdateDateTextView == null) {
        break missingId;
      }

      id = R.id.right_menu;
      LinearLayout rightMenu = ViewBindings.findChildViewById(rootView, id);
      if (rightMenu == null) {
        break missingId;
      }

      id = R.id.salary_range_textView;
      TextView salaryRangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (salaryRangeTextView == null) {
        break missingId;
      }

      id = R.id.save_job_imageView;
      ImageView saveJobImageView = ViewBindings.findChildViewById(rootView, id);
      if (saveJobImageView == null) {
        break missingId;
      }

      id = R.id.save_job_viewSwitcher;
      // Each lookup is a separate search from the root, so one bind runs eighteen searches.
      // Binding once per row view and keeping the result avoids repeating them.
      ViewSwitcher saveJobViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (saveJobViewSwitcher == null) {
        break missingId;
      }

      id = R.id.seniority_location_textView;
      TextView seniorityLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (seniorityLocationTextView == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      // A view with this ID but another class throws ClassCastException on assignment rather than
      // taking the break.
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tag_flow;
      Flow tagFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.tag_flow_end_barrier;
      Barrier tagFlowEndBarrier = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowEndBarrier == null) {
        break missingId;
      }

      // Reached only when all eighteen children exist. The root cast to ConstraintLayout runs
      // last, so a wrong root type is reported as ClassCastException after the child checks.
      return new ItemJobBinding((ConstraintLayout) rootView, applyStatusTexView, companyNameTextView,
          contentView, hireStatusTextView, jobActivelyHiringTextView, jobLabelTextView,
          jobNameEndBarrier, jobNameTextView, jobTagImageView, jobUpdateDateTextView, rightMenu,
          salaryRangeTextView, saveJobImageView, saveJobViewSwitcher, seniorityLocationTextView,
          swipeLayout, tagFlow, tagFlowEndBarrier);
    }
    // getResourceName runs only on failure, so it adds no cost when binding succeeds. It gives the
    // package:type/entry form, for example one ending in id/tag_flow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
