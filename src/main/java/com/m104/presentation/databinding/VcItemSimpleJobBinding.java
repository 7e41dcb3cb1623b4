/*
 * Binds the vc_item_simple_job layout, whose root is a CardView, exposing its text views, save
 * button, view switcher and guidelines. inflate creates the tree and hands the root to bind. bind
 * looks up twelve descendants by id in order and, partway through, casts the root itself for
 * layerFront. The first missing id stops the lookups and is reported by name in a
 * NullPointerException; otherwise it returns a binding in which every field is non-null.
 * layerFront and getRoot refer to the same CardView.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class VcItemSimpleJobBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the same object as layerFront.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView adLabel;

  @NonNull
  public final TextView applyStatus;

  @NonNull
  public final ConstraintLayout frontView;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineRight2;

  /**
   * Not a separate child: bind fills it by casting the root.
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
   * Looked up by its own id like the other descendants; bind checks only that it exists, not which
   * of its children is shown.
   */
  @NonNull
  public final ViewSwitcher saveViewSwitcher;

  @NonNull
  public final TextView seniorityLocation;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances only come from bind, with all fourteen values already checked.
   */
  private VcItemSimpleJobBinding(@NonNull CardView rootView, @NonNull TextView adLabel,
      @NonNull TextView applyStatus, @NonNull ConstraintLayout frontView,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineRight2,
      @NonNull CardView layerFront, @NonNull TextView openDate,
      @NonNull TextView organizationName, @NonNull TextView salaryOffer,
      @NonNull ImageView saveBtn, @NonNull ViewSwitcher saveViewSwitcher,
      @NonNull TextView seniorityLocation, @NonNull TextView title) {
    this.rootView = rootView;
    this.adLabel = adLabel;
    this.applyStatus = applyStatus;
    this.frontView = frontView;
    this.guidelineRight = guidelineRight;
    this.guidelineRight2 = guidelineRight2;
    this.layerFront = layerFront;
    this.openDate = openDate;
    this.organizationName = organizationName;
    this.salaryOffer = salaryOffer;
    this.saveBtn = saveBtn;
    this.saveViewSwitcher = saveViewSwitcher;
    this.seniorityLocation = seniorityLocation;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VcItemSimpleJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so that the return value is the CardView root rather than parent; attaching
   * happens afterwards and requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static VcItemSimpleJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vc_item_simple_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VcItemSimpleJobBinding bind(@NonNull View rootView) {
    // Holds the id being searched at each step, so after a break it is the one that was missing.
    int id;
    missingId: {
      id = R.id.ad_label;
      // findChildViewById returns null when nothing matches and never checks rootView itself.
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

      // The root is cast, not searched, because findChildViewById does not look at the root. A
      // root of the wrong type throws ClassCastException here, even if later ids would also be
      // missing.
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Second cast of the same root, for the private field; it cannot fail once the cast for
      // layerFront has succeeded.
      return new VcItemSimpleJobBinding((CardView) rootView, adLabel, applyStatus, frontView,
          guidelineRight, guidelineRight2, layerFront, openDate, organizationName, salaryOffer,
          saveBtn, saveViewSwitcher, seniorityLocation, title);
    }
    // Converts the failing id to its resource name, for example package:id/title when only the
    // last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
