/*
 * Binds the item_simple_job card layout, a CardView root around a ConstraintLayout front view. The
 * front view holds job texts, status labels, a tag image, a save button, a ViewSwitcher, and the
 * guidelines and barrier that position them. inflate always goes through bind, which resolves
 * sixteen children by id in field order. bind returns a binding only when all of them exist, so
 * every public field is non-null. The root fills both rootView and layerFront. A missing id raises
 * a NullPointerException naming the first id that failed, and a root that is not a CardView raises
 * ClassCastException instead.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ItemSimpleJobBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView adLabel;

  @NonNull
  public final TextView applyStatus;

  @NonNull
  public final ConstraintLayout frontView;

  /**
   * Guidelines are layout helpers rather than drawn content, but bind still requires both.
   * Removing either id from the layout makes every bind fail.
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
   * Same object as rootView. bind assigns the root instead of searching for it, so this field
   * never causes a missing-view error.
   */
  @NonNull
  public final CardView layerFront;

  @NonNull
  public final TextView openDate;

  @NonNull
  public final TextView organizationName;

  @NonNull
  public final TextView salaryOffer;

  @NonNull
  public final ImageView saveBtn;

  /**
   * Found by its own id, independently of saveBtn, so both ids must exist in the layout.
   */
  @NonNull
  public final ViewSwitcher saveViewSwitcher;

  @NonNull
  public final TextView seniorityLocation;

  /**
   * Required like any other view. A layout without tag_flow_end_barrier fails bind even though
   * nothing is drawn for it.
   */
  @NonNull
  public final Barrier tagFlowEndBarrier;

  @NonNull
  public final TextView title;

  private ItemSimpleJobBinding(@NonNull CardView rootView, @NonNull TextView adLabel,
      @NonNull TextView applyStatus, @NonNull ConstraintLayout frontView,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineRight2,
      @NonNull TextView hireStatusTextView, @NonNull TextView jobActivelyHiringTextView,
      @NonNull ImageView jobTagImageView, @NonNull CardView layerFront,
      @NonNull TextView openDate, @NonNull TextView organizationName,
      @NonNull TextView salaryOffer, @NonNull ImageView saveBtn,
      @NonNull ViewSwitcher saveViewSwitcher, @NonNull TextView seniorityLocation,
      @NonNull Barrier tagFlowEndBarrier, @NonNull TextView title) {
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
    this.salaryOffer = salaryOffer;
    this.saveBtn = saveBtn;
    this.saveViewSwitcher = saveViewSwitcher;
    this.seniorityLocation = seniorityLocation;
    this.tagFlowEndBarrier = tagFlowEndBarrier;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleJobBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the card itself. addView below attaches it
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_simple_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleJobBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Sixteen lookups run in constructor-argument order, and the block is left at the first null.
    // For example, if salary_offer is missing, the eight earlier lookups succeed, id holds
    // R.id.salary_offer, and save_btn onward are skipped.
    missingId: {
      id = R.id.ad_label;
      TextView adLabel = ViewBindings.findChildViewById(rootView, id);
      if (adLabel == null) {
        break missingId;
      }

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

      // Taken from the root without a lookup and placed between jobTagImageView and openDate to
      // match the constructor order. A root that is not a CardView fails this cast.
      CardView layerFront = (CardView) rootView;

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

      // Reached only when all sixteen lookups have succeeded and the root cast has passed.
      return new ItemSimpleJobBinding((CardView) rootView, adLabel, applyStatus, frontView,
          guidelineRight, guidelineRight2, hireStatusTextView, jobActivelyHiringTextView,
          jobTagImageView, layerFront, openDate, organizationName, salaryOffer, saveBtn,
          saveViewSwitcher, seniorityLocation, tagFlowEndBarrier, title);
    }
    // Reached only through a break, so id is the first one not found. getResourceName gives its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
