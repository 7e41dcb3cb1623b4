/*
 * Binds the views of the item_my_saved layout: a LinearLayout root holding seven text views and
 * one image view. inflate builds the tree without attaching it, adds it to the parent when asked,
 * then passes the root to bind. bind finds each child by id in a fixed order and throws on the
 * first one missing, naming it, so every field of a returned binding is set.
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

public final class ItemMySavedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adLabel;

  @NonNull
  public final TextView applyStatus;

  @NonNull
  public final ImageView btnFavorite;

  /**
   * Not a child view: bind assigns the root LinearLayout itself here, so frontView and getRoot()
   * return the same object.
   */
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

  private ItemMySavedBinding(@NonNull LinearLayout rootView, @NonNull TextView adLabel,
      @NonNull TextView applyStatus, @NonNull ImageView btnFavorite,
      @NonNull LinearLayout frontView, @NonNull TextView openDate,
      @NonNull TextView organizationName, @NonNull TextView salaryOffer,
      @NonNull TextView seniorityLocation, @NonNull TextView title) {
    this.rootView = rootView;
    this.adLabel = adLabel;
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
  public static ItemMySavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMySavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of parent. The attach step
    // below is what carries out attachToParent.
    View root = inflater.inflate(R.layout.item_my_saved, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMySavedBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Control can leave
    // the block normally only through the return at its end.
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

      id = R.id.btn_favorite;
      ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      // No lookup happens here and id is not updated. The cast runs before the remaining views are
      // checked, so a root that is not a LinearLayout fails with ClassCastException even when a
      // later view is also missing.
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
      // If the layout lacks title, the break leaves id at R.id.title after the seven earlier
      // lookups have succeeded, and the message names that id.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemMySavedBinding((LinearLayout) rootView, adLabel, applyStatus, btnFavorite,
          frontView, openDate, organizationName, salaryOffer, seniorityLocation, title);
    }
    // This point is reached only through a break, so id is always the id that was just searched
    // for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
