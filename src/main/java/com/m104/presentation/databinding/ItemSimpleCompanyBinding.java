/*
 * Binds the item_simple_company card layout. Its CardView root holds a ConstraintLayout front view
 * with an icon, two text lines, a next icon and a more container with its own text. inflate always
 * ends in bind, which resolves seven children by id in field order and stops at the first miss
 * with a NullPointerException naming it. The root itself fills two fields, getRoot's rootView and
 * layerFront, so both refer to the same CardView.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ItemSimpleCompanyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout frontView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconNext;

  /**
   * Never looked up by id: bind assigns the root view here, so a change made through layerFront
   * also affects getRoot().
   */
  @NonNull
  public final CardView layerFront;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final LinearLayout moreContainer;

  @NonNull
  public final TextView moreText;

  private ItemSimpleCompanyBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout frontView, @NonNull ImageView icon, @NonNull ImageView iconNext,
      @NonNull CardView layerFront, @NonNull TextView line1, @NonNull TextView line2,
      @NonNull LinearLayout moreContainer, @NonNull TextView moreText) {
    this.rootView = rootView;
    this.frontView = frontView;
    this.icon = icon;
    this.iconNext = iconNext;
    this.layerFront = layerFront;
    this.line1 = line1;
    this.line2 = line2;
    this.moreContainer = moreContainer;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the card itself rather than the parent. The card is added to the
    // parent below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_simple_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleCompanyBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // For example, if icon_next is missing, front_view and icon have already been found, id holds
    // R.id.icon_next, the block is left, and line1 onward are never searched.
    missingId: {
      id = R.id.front_view;
      ConstraintLayout frontView = ViewBindings.findChildViewById(rootView, id);
      if (frontView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_next;
      ImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      // Cast without a lookup, so it cannot trigger the missing-view error. A root that is not a
      // CardView throws ClassCastException here, before line1 is checked.
      CardView layerFront = (CardView) rootView;

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.more_container;
      LinearLayout moreContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreContainer == null) {
        break missingId;
      }

      id = R.id.more_text;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      return new ItemSimpleCompanyBinding((CardView) rootView, frontView, icon, iconNext,
          layerFront, line1, line2, moreContainer, moreText);
    }
    // getResourceName turns the numeric id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
