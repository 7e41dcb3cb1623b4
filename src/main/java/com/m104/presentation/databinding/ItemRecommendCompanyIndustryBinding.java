/*
 * Binds item_recommend_company_industry, a ConstraintLayout with one required industryTextView.
 * inflate creates and optionally attaches the tree, then calls bind. bind either returns a holder
 * with a non-null TextView or throws with the missing ID's resource name.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ItemRecommendCompanyIndustryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView industryTextView;

  private ItemRecommendCompanyIndustryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView industryTextView) {
    this.rootView = rootView;
    this.industryTextView = industryTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendCompanyIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached root; its layout attributes apply once it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendCompanyIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as this layout's root, so the cast in bind sees
    // the ConstraintLayout and not the parent.
    View root = inflater.inflate(R.layout.item_recommend_company_industry, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendCompanyIndustryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // This is the only lookup, so any failure reports industry_textView.
      id = R.id.industry_textView;
      TextView industryTextView = ViewBindings.findChildViewById(rootView, id);
      if (industryTextView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException.
      return new ItemRecommendCompanyIndustryBinding((ConstraintLayout) rootView, industryTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
