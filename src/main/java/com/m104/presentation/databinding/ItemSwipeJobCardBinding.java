/*
 * Binds the item_swipe_job_card layout: a ConstraintLayout root whose eighteen children include
 * text views, two guidelines, a barrier, a SwipeLayout, a LinearLayout menu and a ViewSwitcher.
 * inflate builds the tree and forwards it to bind, which resolves those children by id in a fixed
 * order and throws naming the first absent one. The root is exposed both through getRoot and as
 * layerFront, while frontView is a separate child found by id.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aitsuki.swipe.SwipeLayout;
import com.m104.presentation.R;

public final class ItemSwipeJobCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adLabel;

  @NonNull
  public final TextView applyStatus;

  /**
   * A child found by id, distinct from layerFront, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout frontView;

  /**
   * Guideline and Barrier are ConstraintLayout helper views. They are bound like any other child,
   * and their absence fails bind the same way.
   */
  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineRight2;

  @NonNull
  public final TextView hireStatusTextView;

  @NonNull
  public final TextView jobActivelyHiringTextView;

  @NonNull
  public final ImageView jobTagImageView;

  /**
   * The same object as rootView and getRoot(), set from the root in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout layerFront;

  @NonNull
  public final TextView openDate;

  @NonNull
  public final TextView organizationName;

  @NonNull
  public final LinearLayout rightMenu;

  @NonNull
  public final TextView salaryOffer;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final ViewSwitcher saveViewSwitcher;

  @NonNull
  public final TextView seniorityLocation;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final Barrier tagFlowEndBarrier;

  @NonNull
  public final TextView title;

  private ItemSwipeJobCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adLabel,
      @NonNull TextView applyStatus, @NonNull ConstraintLayout frontView,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineRight2,
      @NonNull TextView hireStatusTextView, @NonNull TextView jobActivelyHiringTextView,
      @NonNull ImageView jobTagImageView, @NonNull ConstraintLayout layerFront,
      @NonNull TextView openDate, @NonNull TextView organizationName,
      @NonNull LinearLayout rightMenu, @NonNull TextView salaryOffer, @NonNull ImageView saveBtn,
      @NonNull ViewSwitcher saveViewSwitcher, @NonNull TextView seniorityLocation,
      @NonNull SwipeLayout swipeLayout, @NonNull Barrier tagFlowEndBarrier,
      @NonNull TextView title) {
    // Only stores references. All presence and type checks happen in bind before this is called.
    this.rootView = rootView;
    this.adLabel = adLabel;
    this.applyStatus = applyStatus;
    this.frontView = frontView;
    this.guidelineRight = guidelineRight;
    this.guidelineRight2 = guidelineRight2;
    this.hireStatusTextView = hireStatusTextView;
    this.jobActivelyHiringTextView = jobActivelyHiringTextView;
    this.jobTagImageView = jobTagImageView;
    this.layerFront = layerFront;
    this.openDate = openDate;
    this.organizationName = organizationName;
    this.rightMenu = rightMenu;
    this.salaryOffer = salaryOffer;
    this.saveBtn = saveBtn;
    this.saveViewSwitcher = saveViewSwitcher;
    this.seniorityLocation = seniorityLocation;
    this.swipeLayout = swipeLayout;
    this.tagFlowEndBarrier = tagFlowEndBarrier;
    this.title = title;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwipeJobCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwipeJobCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params. Attachment is left to the attachToParent check,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_swipe_job_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwipeJobCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; `id` holds the one reported if missing.
    int id;
    // A break from any check below jumps past the return to the exception, so the first missing id
    // in this order is the one reported.
    missingId: {
      id = R.id.ad_label;
      TextView adLabel = ViewBindings.findChildViewById(rootView, id);
      if (adLabel == null) {
        break missingId;
      }

      // Each step sets id before looking up, so after a break id always holds the view that was
      // not found.
      id = R.id.apply_status;
      TextView applyStatus = ViewBindings.findChildViewById(rootView, id);
      if (applyStatus == null) {
        break missingId;
      }

      id = R.id.front_view;
      ConstraintLayout frontView = ViewBindings.findChildViewById(rootView, id);
      if (frontView == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guideline_right2;
      Guideline guidelineRight2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight2 == null) {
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

      id = R.id.job_tag_imageView;
      ImageView jobTagImageView = ViewBindings.findChildViewById(rootView, id);
      if (jobTagImageView == null) {
        break missingId;
      }

      // layerFront is taken from the root rather than looked up, so it has no id check. Because
      // the cast runs between lookups, a non-ConstraintLayout root passes the first eight checks
      // and then throws ClassCastException here.
      ConstraintLayout layerFront = (ConstraintLayout) rootView;

      // Lookups resume after the root cast, and a missing view is still reported by id. For
      // example, open_date is named if every earlier child was found.
      id = R.id.open_date;
      TextView openDate = ViewBindings.findChildViewById(rootView, id);
      if (openDate == null) {
        break missingId;
      }

      id = R.id.organization_name;
      TextView organizationName = ViewBindings.findChildViewById(rootView, id);
      if (organizationName == null) {
        break missingId;
      }

      id = R.id.right_menu;
      LinearLayout rightMenu = ViewBindings.findChildViewById(rootView, id);
      if (rightMenu == null) {
        break missingId;
      }

      id = R.id.salary_offer;
      TextView salaryOffer = ViewBindings.findChildViewById(rootView, id);
      if (salaryOffer == null) {
        break missingId;
      }

      id = R.id.save_btn;
      ImageView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.save_view_switcher;
      // The ViewSwitcher is bound as a whole; its own children are not resolved or checked here.
      ViewSwitcher saveViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (saveViewSwitcher == null) {
        break missingId;
      }

      id = R.id.seniority_location;
      TextView seniorityLocation = ViewBindings.findChildViewById(rootView, id);
      if (seniorityLocation == null) {
        break missingId;
      }

      // The SwipeLayout is searched for among the root's descendants like every other child, not
      // taken from the root.
      id = R.id.swipe_layout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tag_flow_end_barrier;
      Barrier tagFlowEndBarrier = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowEndBarrier == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layerFront, so both fields point to
      // the same view.
      return new ItemSwipeJobCardBinding((ConstraintLayout) rootView, adLabel, applyStatus,
          frontView, guidelineRight, guidelineRight2, hireStatusTextView, jobActivelyHiringTextView,
          jobTagImageView, layerFront, openDate, organizationName, rightMenu, salaryOffer, saveBtn,
          saveViewSwitcher, seniorityLocation, swipeLayout, tagFlowEndBarrier, title);
    }
    // Converts the failing id to its resource name for the message. For example, it names the
    // title entry when all seventeen earlier views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
