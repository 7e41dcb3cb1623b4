/*
 * Binds item_company_contact_user, a row whose root is a SwipeRevealLayout holding a
 * ConstraintLayout front view and a RelativeLayout panel on the right. bind checks twelve children
 * by id, then uses the root itself as swipeView, so swipeView and getRoot() are the same object.
 * Both inflate overloads end in bind. A holder exists only after every lookup has succeeded, so no
 * field is ever null.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.m104.presentation.R;

public final class ItemCompanyContactUserBinding implements ViewBinding {
  /**
   * Typed as SwipeRevealLayout rather than View, so getRoot can return the narrower type.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final ImageView checkbox;

  /**
   * Required like the other children; if the front_view id is removed from the layout, bind
   * throws.
   */
  @NonNull
  public final ConstraintLayout frontView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line1Sub;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line2Sub;

  @NonNull
  public final ImageView line2SubIcon;

  /**
   * Looked up last. Its absence is reported only after all other children have been found.
   */
  @NonNull
  public final RelativeLayout rightSwipeView;

  /**
   * This is the same instance as rootView. It has no id lookup, so bind can never report it as
   * missing.
   */
  @NonNull
  public final SwipeRevealLayout swipeView;

  private ItemCompanyContactUserBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull ImageView checkbox, @NonNull ConstraintLayout frontView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView icon, @NonNull TextView line1,
      @NonNull TextView line1Sub, @NonNull TextView line2, @NonNull TextView line2Sub,
      @NonNull ImageView line2SubIcon, @NonNull RelativeLayout rightSwipeView,
      @NonNull SwipeRevealLayout swipeView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.frontView = frontView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.icon = icon;
    this.line1 = line1;
    this.line1Sub = line1Sub;
    this.line2 = line2;
    this.line2Sub = line2Sub;
    this.line2SubIcon = line2SubIcon;
    this.rightSwipeView = rightSwipeView;
    this.swipeView = swipeView;
  }

  /**
   * The covariant return lets callers use SwipeRevealLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyContactUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the row is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyContactUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent only for layout params. A true attachToParent with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_company_contact_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyContactUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow the constructor's order. For example, a layout missing both icon and
      // right_swipe_view reports icon, because it is checked earlier.
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.front_view;
      ConstraintLayout frontView = ViewBindings.findChildViewById(rootView, id);
      if (frontView == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line1_sub;
      TextView line1Sub = ViewBindings.findChildViewById(rootView, id);
      if (line1Sub == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line2_sub;
      TextView line2Sub = ViewBindings.findChildViewById(rootView, id);
      if (line2Sub == null) {
        break missingId;
      }

      id = R.id.line2_sub_icon;
      ImageView line2SubIcon = ViewBindings.findChildViewById(rootView, id);
      if (line2SubIcon == null) {
        break missingId;
      }

      // If only this view is missing, the error names right_swipe_view after every other lookup
      // has passed.
      id = R.id.right_swipe_view;
      RelativeLayout rightSwipeView = ViewBindings.findChildViewById(rootView, id);
      if (rightSwipeView == null) {
        break missingId;
      }

      // The root is taken as-is rather than found by id. A root of another type throws
      // ClassCastException here, before any holder is built.
      SwipeRevealLayout swipeView = (SwipeRevealLayout) rootView;

      return new ItemCompanyContactUserBinding((SwipeRevealLayout) rootView, checkbox, frontView,
          guidelineEnd, guidelineLeft, guidelineRight, icon, line1, line1Sub, line2, line2Sub,
          line2SubIcon, rightSwipeView, swipeView);
    }
    // The id holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
