/*
 * Binds the item_company_brand_award_history layout, a ConstraintLayout root holding a
 * LinearLayout and a title TextView. There is one path from inflation to binding: each inflate
 * overload hands its root to bind. bind either returns a holder with all three references filled
 * or throws. Once built, the references are final and non-null for the life of the object.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ItemCompanyBrandAwardHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout companyBrandAwardHistoryLinearLayout;

  @NonNull
  public final TextView companyBrandAwardHistoryTitle;

  private ItemCompanyBrandAwardHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout companyBrandAwardHistoryLinearLayout,
      @NonNull TextView companyBrandAwardHistoryTitle) {
    this.rootView = rootView;
    this.companyBrandAwardHistoryLinearLayout = companyBrandAwardHistoryLinearLayout;
    this.companyBrandAwardHistoryTitle = companyBrandAwardHistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyBrandAwardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent to size against, and the root comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyBrandAwardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so the addView below is the only place the root
    // joins parent. parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_company_brand_award_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyBrandAwardHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The linear layout is checked before the title. If both are missing, the exception reports
      // only the linear layout's id.
      id = R.id.company_brand_award_history_linearLayout;
      LinearLayout companyBrandAwardHistoryLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyBrandAwardHistoryLinearLayout == null) {
        break missingId;
      }

      id = R.id.company_brand_award_history_title;
      TextView companyBrandAwardHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyBrandAwardHistoryTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails with a
      // ClassCastException rather than the missing-view error.
      return new ItemCompanyBrandAwardHistoryBinding((ConstraintLayout) rootView,
          companyBrandAwardHistoryLinearLayout, companyBrandAwardHistoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so binding the wrong view crashes the caller instead of
    // returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
