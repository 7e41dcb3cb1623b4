/*
 * Wraps one inflated job search result card so callers reach its twenty named views through typed
 * final fields instead of repeated id lookups. Instances come only from inflate or bind: inflate
 * builds the card's view tree and hands it to bind, which resolves every required child by id and
 * then calls the private constructor. The root ConstraintLayout is stored both as rootView,
 * returned by getRoot, and as layerFront, so those two fields are always the same object. Every
 * reference is fixed at construction and is never looked up again.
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
import com.m104.presentation.customview.view.SingleLineFlexboxLayout;

public final class ItemJobSearchResultCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adLabel;

  @NonNull
  public final ImageView adPinImageView;

  @NonNull
  public final TextView applyStatus;

  @NonNull
  public final Barrier endApplyStatusBarrier;

  @NonNull
  public final ConstraintLayout frontView;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineRight2;

  @NonNull
  public final TextView hireStatusTextView;

  @NonNull
  public final TextView jobActivelyHiringTextView;

  /**
   * Not found by id: bind casts the root view itself into this field, so it always equals rootView
   * and can never be the view reported as missing.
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
  public final SingleLineFlexboxLayout tagFlexboxLayout;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind, which has already confirmed that each argument was
   * found; the constructor itself only stores them.
   */
  private ItemJobSearchResultCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adLabel, @NonNull ImageView adPinImageView,
      @NonNull TextView applyStatus, @NonNull Barrier endApplyStatusBarrier,
      @NonNull ConstraintLayout frontView, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineRight2, @NonNull TextView hireStatusTextView,
      @NonNull TextView jobActivelyHiringTextView, @NonNull ConstraintLayout layerFront,
      @NonNull TextView openDate, @NonNull TextView organizationName,
      @NonNull LinearLayout rightMenu, @NonNull TextView salaryOffer, @NonNull ImageView saveBtn,
      @NonNull ViewSwitcher saveViewSwitcher, @NonNull TextView seniorityLocation,
      @NonNull SwipeLayout swipeLayout, @NonNull SingleLineFlexboxLayout tagFlexboxLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.adLabel = adLabel;
    this.adPinImageView = adPinImageView;
    this.applyStatus = applyStatus;
    this.endApplyStatusBarrier = endApplyStatusBarrier;
    this.frontView = frontView;
    this.guidelineRight = guidelineRight;
    this.guidelineRight2 = guidelineRight2;
    this.hireStatusTextView = hireStatusTextView;
    this.jobActivelyHiringTextView = jobActivelyHiringTextView;
    this.layerFront = layerFront;
    this.openDate = openDate;
    this.organizationName = organizationName;
    this.rightMenu = rightMenu;
    this.salaryOffer = salaryOffer;
    this.saveBtn = saveBtn;
    this.saveViewSwitcher = saveViewSwitcher;
    this.seniorityLocation = seniorityLocation;
    this.swipeLayout = swipeLayout;
    this.tagFlexboxLayout = tagFlexboxLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobSearchResultCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to turn the root's layout_* attributes into
    // LayoutParams, so the caller must set them if they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobSearchResultCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout_* attributes become matching LayoutParams, but always
    // passes false for attaching, so the returned view is the card itself rather than the parent;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_job_search_result_card, parent, false);
    // Whenever attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing the exception is thrown with the card
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose children carry all the required ids; ViewBindings.findChildViewById
   * searches the root's children and does not match the root itself. A child with the right id but
   * the wrong class throws ClassCastException at its assignment instead of being reported as
   * missing.
   */
  @NonNull
  public static ItemJobSearchResultCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this fixed order, so a root lacking both ad_label and title reports ad_label,
    // and title is never searched for.
    missingId: {
      id = R.id.ad_label;
      TextView adLabel = ViewBindings.findChildViewById(rootView, id);
      if (adLabel == null) {
        break missingId;
      }

      id = R.id.ad_pin_imageView;
      ImageView adPinImageView = ViewBindings.findChildViewById(rootView, id);
      if (adPinImageView == null) {
        break missingId;
      }

      id = R.id.apply_status;
      TextView applyStatus = ViewBindings.findChildViewById(rootView, id);
      if (applyStatus == null) {
        break missingId;
      }

      id = R.id.end_apply_status_barrier;
      Barrier endApplyStatusBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endApplyStatusBarrier == null) {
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

      // The root is cast here rather than found by id; a root that is a ViewGroup but not a
      // ConstraintLayout throws ClassCastException at this step, after the first nine ids have
      // already been found.
      ConstraintLayout layerFront = (ConstraintLayout) rootView;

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
      ViewSwitcher saveViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (saveViewSwitcher == null) {
        break missingId;
      }

      id = R.id.seniority_location;
      TextView seniorityLocation = ViewBindings.findChildViewById(rootView, id);
      if (seniorityLocation == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tag_flexboxLayout;
      SingleLineFlexboxLayout tagFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the root is cast again for rootView, which
      // is the same object already passed as layerFront.
      return new ItemJobSearchResultCardBinding((ConstraintLayout) rootView, adLabel,
          adPinImageView, applyStatus, endApplyStatusBarrier, frontView, guidelineRight,
          guidelineRight2, hireStatusTextView, jobActivelyHiringTextView, layerFront, openDate,
          organizationName, rightMenu, salaryOffer, saveBtn, saveViewSwitcher, seniorityLocation,
          swipeLayout, tagFlexboxLayout, title);
    }
    // Turns the integer id into its resource name, in the form package:id/entry, so the message
    // names the layout entry; getResourceName throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a mismatched layout fail at bind time, instead of leaving a null field
    // that would fail later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
