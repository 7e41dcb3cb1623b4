/*
 * Binds the review-ranking area layout: a LinearLayout root holding a title, a separator view, two
 * guidelines, a "look more" text, a my-company text and two RecyclerViews. Inflation and binding
 * follow one path. inflate loads R.layout.item_review_rank_area without attaching, optionally adds
 * it to the parent, then bind resolves all eight children. Any missing child aborts binding with a
 * NullPointerException. The binding only holds references; adapters and text are set by whoever
 * uses it.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ItemReviewRankAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Guidelines are looked up by id like the visible views, so removing either guideline from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final TextView lookMoreTextView;

  @NonNull
  public final RecyclerView reviewCompanyRecyclerView;

  @NonNull
  public final TextView reviewMyCompanyTextView;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final RecyclerView tabRecyclerView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Typed as plain View, so the separator's lookup succeeds whatever view class the layout uses
   * for it.
   */
  @NonNull
  public final View topSeparateView;

  /**
   * Private; bind supplies all eight views only after each was found.
   */
  private ItemReviewRankAreaBinding(@NonNull LinearLayout rootView, @NonNull Guideline leftGuideline,
      @NonNull TextView lookMoreTextView, @NonNull RecyclerView reviewCompanyRecyclerView,
      @NonNull TextView reviewMyCompanyTextView, @NonNull Guideline rightGuideline,
      @NonNull RecyclerView tabRecyclerView, @NonNull TextView titleTextView,
      @NonNull View topSeparateView) {
    this.rootView = rootView;
    this.leftGuideline = leftGuideline;
    this.lookMoreTextView = lookMoreTextView;
    this.reviewCompanyRecyclerView = reviewCompanyRecyclerView;
    this.reviewMyCompanyTextView = reviewMyCompanyTextView;
    this.rightGuideline = rightGuideline;
    this.tabRecyclerView = tabRecyclerView;
    this.titleTextView = titleTextView;
    this.topSeparateView = topSeparateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewRankAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without parent layout params, leaving adding to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewRankAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the layout's own LinearLayout; attaching is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_review_rank_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewRankAreaBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup control leaves this block with id set to the missing view's id,
    // skipping the constructor.
    missingId: {
      id = R.id.left_guideline;
      // Views are checked in this listed order, so if left_guideline and title_textView are both
      // missing, only left_guideline is reported.
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.look_more_textView;
      TextView lookMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (lookMoreTextView == null) {
        break missingId;
      }

      id = R.id.review_company_recyclerView;
      // The RecyclerViews are only located here; no adapter or layout manager is assigned by this
      // class.
      RecyclerView reviewCompanyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewCompanyRecyclerView == null) {
        break missingId;
      }

      id = R.id.review_my_company_textView;
      TextView reviewMyCompanyTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewMyCompanyTextView == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.tab_recyclerView;
      RecyclerView tabRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tabRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.top_separate_view;
      View topSeparateView = ViewBindings.findChildViewById(rootView, id);
      if (topSeparateView == null) {
        break missingId;
      }

      // Reached only with all eight views found; a root that is not a LinearLayout makes this cast
      // throw ClassCastException.
      return new ItemReviewRankAreaBinding((LinearLayout) rootView, leftGuideline, lookMoreTextView,
          reviewCompanyRecyclerView, reviewMyCompanyTextView, rightGuideline, tabRecyclerView,
          titleTextView, topSeparateView);
    }
    // The numeric id becomes its resource name so the exception message points to the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
