/*
 * Turns the item_company_brand_award_badge layout into one object that holds typed references to
 * its ConstraintLayout root, an ImageView and a TextView. Both inflate overloads end in bind, and
 * existing views can also go straight to bind. bind looks up each child by id in a fixed order. It
 * builds the holder only when every lookup succeeds, so each public field is set once and is never
 * null afterward.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ItemCompanyBrandAwardBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView companyBrandAwardBadgeImageView;

  @NonNull
  public final TextView companyBrandAwardBadgeTextView;

  /**
   * Private, so every instance comes from bind after all of its views have been found.
   */
  private ItemCompanyBrandAwardBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView companyBrandAwardBadgeImageView,
      @NonNull TextView companyBrandAwardBadgeTextView) {
    this.rootView = rootView;
    this.companyBrandAwardBadgeImageView = companyBrandAwardBadgeImageView;
    this.companyBrandAwardBadgeTextView = companyBrandAwardBadgeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyBrandAwardBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and the caller must add it to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyBrandAwardBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from that parent without adding it. If attachToParent is true and parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_company_brand_award_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyBrandAwardBadgeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.company_brand_award_badge_imageView;
      ImageView companyBrandAwardBadgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (companyBrandAwardBadgeImageView == null) {
        break missingId;
      }

      id = R.id.company_brand_award_badge_textView;
      TextView companyBrandAwardBadgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyBrandAwardBadgeTextView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, even if children with
      // both ids were found.
      return new ItemCompanyBrandAwardBadgeBinding((ConstraintLayout) rootView,
          companyBrandAwardBadgeImageView, companyBrandAwardBadgeTextView);
    }
    // getResourceName turns the int id into its full resource name. If both children are absent,
    // the message names the image view, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
