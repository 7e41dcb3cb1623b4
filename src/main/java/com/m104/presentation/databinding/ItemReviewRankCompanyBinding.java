/*
 * Gives typed access to the views of the item_review_rank_company layout: a ConstraintLayout root
 * with a company image, name, reviews and vacancies texts, a rank text, a rank background image
 * and two guidelines. Both inflate overloads end in bind, which resolves every required child by
 * id and fails fast if any is absent. A binding therefore always holds nine non-null views plus
 * the root. Callers either inflate a fresh view or call bind on a view already inflated from this
 * layout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.m104.presentation.R;

public final class ItemReviewRankCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView companyImageView;

  @NonNull
  public final TextView companyNameTextView;

  @NonNull
  public final TextView companyReviewsTextView;

  @NonNull
  public final TextView companyVacanciesTextView;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final ImageView rankBackgroundImageView;

  @NonNull
  public final TextView rankTextView;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextView separateView;

  /**
   * Private so instances come only from bind, after every lookup has succeeded; the final fields
   * never change afterwards.
   */
  private ItemReviewRankCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView companyImageView, @NonNull TextView companyNameTextView,
      @NonNull TextView companyReviewsTextView, @NonNull TextView companyVacanciesTextView,
      @NonNull Guideline leftGuideline, @NonNull ImageView rankBackgroundImageView,
      @NonNull TextView rankTextView, @NonNull Guideline rightGuideline,
      @NonNull TextView separateView) {
    this.rootView = rootView;
    this.companyImageView = companyImageView;
    this.companyNameTextView = companyNameTextView;
    this.companyReviewsTextView = companyReviewsTextView;
    this.companyVacanciesTextView = companyVacanciesTextView;
    this.leftGuideline = leftGuideline;
    this.rankBackgroundImageView = rankBackgroundImageView;
    this.rankTextView = rankTextView;
    this.rightGuideline = rightGuideline;
    this.separateView = separateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewRankCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the layout
    // attributes on the XML root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewRankCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by hand instead, and attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.item_review_rank_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewRankCompanyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order, so when several views are absent the earliest is reported; with
    // both the name and rank texts missing, the exception names company_name_textView.
    missingId: {
      id = R.id.company_imageView;
      // findChildViewById searches the root's descendants and returns null on no match; the result
      // is cast to the declared type, so a view of another class under this id throws
      // ClassCastException rather than the missing-id error.
      ShapeableImageView companyImageView = ViewBindings.findChildViewById(rootView, id);
      if (companyImageView == null) {
        break missingId;
      }

      id = R.id.company_name_textView;
      TextView companyNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTextView == null) {
        break missingId;
      }

      id = R.id.company_reviews_textView;
      TextView companyReviewsTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyReviewsTextView == null) {
        break missingId;
      }

      id = R.id.company_vacancies_textView;
      TextView companyVacanciesTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyVacanciesTextView == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.rank_background_imageView;
      ImageView rankBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (rankBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.rank_textView;
      TextView rankTextView = ViewBindings.findChildViewById(rootView, id);
      if (rankTextView == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.separate_view;
      TextView separateView = ViewBindings.findChildViewById(rootView, id);
      if (separateView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // view given to bind is not a ConstraintLayout.
      return new ItemReviewRankCompanyBinding((ConstraintLayout) rootView, companyImageView,
          companyNameTextView, companyReviewsTextView, companyVacanciesTextView, leftGuideline,
          rankBackgroundImageView, rankTextView, rightGuideline, separateView);
    }
    // getResourceName gives the full package:type/entry name, so the message names the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
