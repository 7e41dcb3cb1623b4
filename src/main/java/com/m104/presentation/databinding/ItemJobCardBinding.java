/*
 * Holds one inflated job card and exposes its child views as final fields, so callers reach them
 * without looking them up again. Both inflate overloads load item_job_card detached, attach it to
 * the parent by hand if asked, and pass the root to bind. bind resolves each child by id in a
 * fixed order and calls the private constructor only when every lookup succeeds. Once built, the
 * holder never changes, and bind is the only code that creates it.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.view.BoldTextView;

public final class ItemJobCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView applyStatus;

  @NonNull
  public final LinearLayout frontView;

  @NonNull
  public final CardView layerFront;

  @NonNull
  public final TextView openDate;

  @NonNull
  public final TextView organizationName;

  @NonNull
  public final ImageView prefixIcon;

  @NonNull
  public final BoldTextView prefixText;

  @NonNull
  public final BoldTextView salaryOffer;

  @NonNull
  public final TextView seniorityLocation;

  @NonNull
  public final BoldTextView title;

  private ItemJobCardBinding(@NonNull CardView rootView, @NonNull TextView applyStatus,
      @NonNull LinearLayout frontView, @NonNull CardView layerFront, @NonNull TextView openDate,
      @NonNull TextView organizationName, @NonNull ImageView prefixIcon,
      @NonNull BoldTextView prefixText, @NonNull BoldTextView salaryOffer,
      @NonNull TextView seniorityLocation, @NonNull BoldTextView title) {
    this.rootView = rootView;
    this.applyStatus = applyStatus;
    this.frontView = frontView;
    this.layerFront = layerFront;
    this.openDate = openDate;
    this.organizationName = organizationName;
    this.prefixIcon = prefixIcon;
    this.prefixText = prefixText;
    this.salaryOffer = salaryOffer;
    this.seniorityLocation = seniorityLocation;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout's own root rather
    // than the parent, which bind needs for its casts. Passing parent still lets the inflater take
    // layout params from it.
    View root = inflater.inflate(R.layout.item_job_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so a break leaves this block with id naming the view
    // that failed. For example, if apply_status and front_view resolve but open_date does not, id
    // equals R.id.open_date when the exception is thrown.
    missingId: {
      id = R.id.apply_status;
      TextView applyStatus = ViewBindings.findChildViewById(rootView, id);
      if (applyStatus == null) {
        break missingId;
      }

      id = R.id.front_view;
      LinearLayout frontView = ViewBindings.findChildViewById(rootView, id);
      if (frontView == null) {
        break missingId;
      }

      // layerFront is not a child lookup: it is the root cast to CardView, so layerFront and
      // getRoot() are the same object. A root of any other type throws ClassCastException here.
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

      id = R.id.prefix_icon;
      ImageView prefixIcon = ViewBindings.findChildViewById(rootView, id);
      if (prefixIcon == null) {
        break missingId;
      }

      id = R.id.prefix_text;
      BoldTextView prefixText = ViewBindings.findChildViewById(rootView, id);
      if (prefixText == null) {
        break missingId;
      }

      id = R.id.salary_offer;
      BoldTextView salaryOffer = ViewBindings.findChildViewById(rootView, id);
      if (salaryOffer == null) {
        break missingId;
      }

      id = R.id.seniority_location;
      TextView seniorityLocation = ViewBindings.findChildViewById(rootView, id);
      if (seniorityLocation == null) {
        break missingId;
      }

      id = R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eight child lookups succeeded, so every @NonNull field receives a
      // non-null view.
      return new ItemJobCardBinding((CardView) rootView, applyStatus, frontView, layerFront,
          openDate, organizationName, prefixIcon, prefixText, salaryOffer, seniorityLocation,
          title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // so the failure names the layout view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
