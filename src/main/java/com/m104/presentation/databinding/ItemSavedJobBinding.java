/*
 * Wraps the item_saved_job layout, whose root is a SwipeRevealLayout holding the job's text views,
 * two image views, the frontView LinearLayout and the rightSwipeView RelativeLayout. inflate hands
 * the new view to bind, which finds each child by id in a fixed order and passes the results to
 * the private constructor. The root is exposed twice, through getRoot and the swipeView field, and
 * both refer to the same object. A missing child stops binding with a NullPointerException naming
 * that id.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.m104.presentation.R;
import com.m104.presentation.view.BoldTextView;

public final class ItemSavedJobBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final TextView applyStatus;

  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final LinearLayout frontView;

  @NonNull
  public final TextView openDate;

  @NonNull
  public final TextView organizationName;

  @NonNull
  public final ImageView prefixIcon;

  @NonNull
  public final RelativeLayout rightSwipeView;

  /**
   * Typed as BoldTextView, so bind needs the salary_offer view to be that class or a subclass; a
   * plain TextView there throws ClassCastException.
   */
  @NonNull
  public final BoldTextView salaryOffer;

  @NonNull
  public final TextView seniorityLocation;

  @NonNull
  public final SwipeRevealLayout swipeView;

  @NonNull
  public final BoldTextView title;

  private ItemSavedJobBinding(@NonNull SwipeRevealLayout rootView, @NonNull TextView applyStatus,
      @NonNull ImageView btnFavorite, @NonNull LinearLayout frontView, @NonNull TextView openDate,
      @NonNull TextView organizationName, @NonNull ImageView prefixIcon,
      @NonNull RelativeLayout rightSwipeView, @NonNull BoldTextView salaryOffer,
      @NonNull TextView seniorityLocation, @NonNull SwipeRevealLayout swipeView,
      @NonNull BoldTextView title) {
    this.rootView = rootView;
    this.applyStatus = applyStatus;
    this.btnFavorite = btnFavorite;
    this.frontView = frontView;
    this.openDate = openDate;
    this.organizationName = organizationName;
    this.prefixIcon = prefixIcon;
    this.rightSwipeView = rightSwipeView;
    this.salaryOffer = salaryOffer;
    this.seniorityLocation = seniorityLocation;
    this.swipeView = swipeView;
    this.title = title;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps bind working on the item
    // root; inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.item_saved_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedJobBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run from apply_status to title; if both open_date and title are absent, only
    // open_date is reported.
    missingId: {
      id = R.id.apply_status;
      TextView applyStatus = ViewBindings.findChildViewById(rootView, id);
      if (applyStatus == null) {
        break missingId;
      }

      id = R.id.btn_favorite;
      ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.front_view;
      LinearLayout frontView = ViewBindings.findChildViewById(rootView, id);
      if (frontView == null) {
        break missingId;
      }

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

      id = R.id.right_swipe_view;
      RelativeLayout rightSwipeView = ViewBindings.findChildViewById(rootView, id);
      if (rightSwipeView == null) {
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

      // The root itself fills swipeView without a lookup; this cast runs before the title check,
      // so a root of another type throws ClassCastException even when title is also missing.
      SwipeRevealLayout swipeView = (SwipeRevealLayout) rootView;

      id = R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and swipeView hold the same
      // reference.
      return new ItemSavedJobBinding((SwipeRevealLayout) rootView, applyStatus, btnFavorite,
          frontView, openDate, organizationName, prefixIcon, rightSwipeView, salaryOffer,
          seniorityLocation, swipeView, title);
    }
    // If prefix_icon is absent, id still holds R.id.prefix_icon here and the message ends with its
    // resolved name, for example a package:id/prefix_icon string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
