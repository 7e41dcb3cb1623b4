/*
 * Holds the views of layout item_my_subscribed, whose root is a LinearLayout. Both inflate
 * overloads create the view tree and then go through bind. bind looks up each required child by id
 * and stops at the first one that is absent, throwing with that view's resource name; only when
 * every child is found does it build the instance. The root itself doubles as frontView, so
 * getRoot() and frontView return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ItemMySubscribedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView salaryOffer;

  @NonNull
  public final TextView seniorityLocation;

  @NonNull
  public final TextView title;

  private ItemMySubscribedBinding(@NonNull LinearLayout rootView, @NonNull TextView applyStatus,
      @NonNull ImageView btnFavorite, @NonNull LinearLayout frontView, @NonNull TextView openDate,
      @NonNull TextView organizationName, @NonNull TextView salaryOffer,
      @NonNull TextView seniorityLocation, @NonNull TextView title) {
    this.rootView = rootView;
    this.applyStatus = applyStatus;
    this.btnFavorite = btnFavorite;
    this.frontView = frontView;
    this.openDate = openDate;
    this.organizationName = organizationName;
    this.salaryOffer = salaryOffer;
    this.seniorityLocation = seniorityLocation;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMySubscribedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMySubscribedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot true would return the parent rather than the new view, so the view
    // is inflated detached (the parent only supplies layout parameters) and added by hand. Parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_subscribed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMySubscribedBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // Any failed lookup breaks out of this block to the throw below; the block itself never
    // completes normally because it ends in a return.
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

      // frontView needs no lookup since it is the root; a root that is not a LinearLayout fails
      // here with a ClassCastException.
      LinearLayout frontView = (LinearLayout) rootView;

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

      // The lookups run in a fixed order, so when several views are missing only the first is
      // named, apply_status before btn_favorite and so on.
      return new ItemMySubscribedBinding((LinearLayout) rootView, applyStatus, btnFavorite,
          frontView, openDate, organizationName, salaryOffer, seniorityLocation, title);
    }
    // getResourceName gives the full package:type/entry form of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
