/*
 * Binds item_recommend_company_header, a ConstraintLayout whose one required child is
 * industryRecyclerView. inflate builds the tree and delegates to bind, which confirms the
 * RecyclerView is present before building the holder. The binding exposes the list view but sets
 * no adapter or layout manager on it.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ItemRecommendCompanyHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView industryRecyclerView;

  private ItemRecommendCompanyHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView industryRecyclerView) {
    this.rootView = rootView;
    this.industryRecyclerView = industryRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendCompanyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the header is returned detached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendCompanyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_company_header, parent, false);
    if (attachToParent) {
      // Runs after inflation so that bind receives the header root rather than the parent; parent
      // must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendCompanyHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // With one child there is no ordering question. If industry_recyclerView is absent, id already
    // holds it, and the message below names it.
    missingId: {
      id = R.id.industry_recyclerView;
      RecyclerView industryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (industryRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; otherwise this throws
      // ClassCastException.
      return new ItemRecommendCompanyHeaderBinding((ConstraintLayout) rootView,
          industryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
