/*
 * Binds the company jobs sort bottom sheet, whose ConstraintLayout root contains a title and four
 * sort options: company, date ascending, date descending and recommend. Each option is a
 * ConstraintLayout row with its own title text, content text and image. The binding exposes all
 * four pieces of each row, so a caller can react to the row and update its text or image. inflate
 * creates the tree from bottom_sheet_dialog_fragment_company_jobs_sort and passes it to bind, the
 * single place where the seventeen child lookups run. Any missing id ends binding with an
 * exception, so callers get either every view or none.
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

public final class BottomSheetDialogFragmentCompanyJobsSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Row container for the company option; it is grouped with the three fields after it, which
   * share the company_sort prefix.
   */
  @NonNull
  public final ConstraintLayout companySortConstraintLayout;

  @NonNull
  public final TextView companySortContentTextView;

  @NonNull
  public final ImageView companySortImageView;

  @NonNull
  public final TextView companySortTitleTextView;

  /**
   * The date ascending option follows the same four-view pattern: container, content text, image
   * and title.
   */
  @NonNull
  public final ConstraintLayout dateAscendingSortConstraintLayout;

  @NonNull
  public final TextView dateAscendingSortContentTextView;

  @NonNull
  public final ImageView dateAscendingSortImageView;

  @NonNull
  public final TextView dateAscendingSortTitleTextView;

  /**
   * The same four-view group, for the date descending option.
   */
  @NonNull
  public final ConstraintLayout dateDescendingSortConstraintLayout;

  @NonNull
  public final TextView dateDescendingSortContentTextView;

  @NonNull
  public final ImageView dateDescendingSortImageView;

  @NonNull
  public final TextView dateDescendingSortTitleTextView;

  /**
   * The same four-view group, for the recommend option.
   */
  @NonNull
  public final ConstraintLayout recommendSortConstraintLayout;

  @NonNull
  public final TextView recommendSortContentTextView;

  @NonNull
  public final ImageView recommendSortImageView;

  @NonNull
  public final TextView recommendSortTitleTextView;

  /**
   * The sheet-wide title, not part of any option group. It uses the id title_textView, which the
   * job roles binding also looks up. Lookups only search below this root, so the shared name does
   * not collide.
   */
  @NonNull
  public final TextView titleTextView;

  /**
   * Private and unchecked. The argument order mirrors both the field order and bind's lookup
   * order, so adding a view means changing all three together.
   */
  private BottomSheetDialogFragmentCompanyJobsSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout companySortConstraintLayout,
      @NonNull TextView companySortContentTextView, @NonNull ImageView companySortImageView,
      @NonNull TextView companySortTitleTextView,
      @NonNull ConstraintLayout dateAscendingSortConstraintLayout,
      @NonNull TextView dateAscendingSortContentTextView,
      @NonNull ImageView dateAscendingSortImageView,
      @NonNull TextView dateAscendingSortTitleTextView,
      @NonNull ConstraintLayout dateDescendingSortConstraintLayout,
      @NonNull TextView dateDescendingSortContentTextView,
      @NonNull ImageView dateDescendingSortImageView,
      @NonNull TextView dateDescendingSortTitleTextView,
      @NonNull ConstraintLayout recommendSortConstraintLayout,
      @NonNull TextView recommendSortContentTextView, @NonNull ImageView recommendSortImageView,
      @NonNull TextView recommendSortTitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.companySortConstraintLayout = companySortConstraintLayout;
    this.companySortContentTextView = companySortContentTextView;
    this.companySortImageView = companySortImageView;
    this.companySortTitleTextView = companySortTitleTextView;
    this.dateAscendingSortConstraintLayout = dateAscendingSortConstraintLayout;
    this.dateAscendingSortContentTextView = dateAscendingSortContentTextView;
    this.dateAscendingSortImageView = dateAscendingSortImageView;
    this.dateAscendingSortTitleTextView = dateAscendingSortTitleTextView;
    this.dateDescendingSortConstraintLayout = dateDescendingSortConstraintLayout;
    this.dateDescendingSortContentTextView = dateDescendingSortContentTextView;
    this.dateDescendingSortImageView = dateDescendingSortImageView;
    this.dateDescendingSortTitleTextView = dateDescendingSortTitleTextView;
    this.recommendSortConstraintLayout = recommendSortConstraintLayout;
    this.recommendSortContentTextView = recommendSortContentTextView;
    this.recommendSortImageView = recommendSortImageView;
    this.recommendSortTitleTextView = recommendSortTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, typed more narrowly than View so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogFragmentCompanyJobsSortBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent; the caller attaches getRoot() itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogFragmentCompanyJobsSortBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root's layout_ attributes become parameters for that container.
    // attachToRoot is false so the returned view is the sheet root rather than parent. Attaching
    // is done by hand afterwards, and only when asked; a true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_fragment_company_jobs_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogFragmentCompanyJobsSortBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run row by row, container first, in the same order as the fields. Each assignment
      // to id happens before its lookup, so on a break id always names the view that was just
      // found missing.
      id = R.id.company_sort_constraintLayout;
      ConstraintLayout companySortConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (companySortConstraintLayout == null) {
        break missingId;
      }

      id = R.id.company_sort_content_textView;
      TextView companySortContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (companySortContentTextView == null) {
        break missingId;
      }

      id = R.id.company_sort_imageView;
      ImageView companySortImageView = ViewBindings.findChildViewById(rootView, id);
      if (companySortImageView == null) {
        break missingId;
      }

      id = R.id.company_sort_title_textView;
      TextView companySortTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (companySortTitleTextView == null) {
        break missingId;
      }

      id = R.id.date_ascending_sort_constraintLayout;
      ConstraintLayout dateAscendingSortConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateAscendingSortConstraintLayout == null) {
        break missingId;
      }

      id = R.id.date_ascending_sort_content_textView;
      TextView dateAscendingSortContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateAscendingSortContentTextView == null) {
        break missingId;
      }

      id = R.id.date_ascending_sort_imageView;
      ImageView dateAscendingSortImageView = ViewBindings.findChildViewById(rootView, id);
      if (dateAscendingSortImageView == null) {
        break missingId;
      }

      id = R.id.date_ascending_sort_title_textView;
      TextView dateAscendingSortTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateAscendingSortTitleTextView == null) {
        break missingId;
      }

      id = R.id.date_descending_sort_constraintLayout;
      ConstraintLayout dateDescendingSortConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateDescendingSortConstraintLayout == null) {
        break missingId;
      }

      id = R.id.date_descending_sort_content_textView;
      TextView dateDescendingSortContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateDescendingSortContentTextView == null) {
        break missingId;
      }

      id = R.id.date_descending_sort_imageView;
      ImageView dateDescendingSortImageView = ViewBindings.findChildViewById(rootView, id);
      if (dateDescendingSortImageView == null) {
        break missingId;
      }

      id = R.id.date_descending_sort_title_textView;
      TextView dateDescendingSortTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateDescendingSortTitleTextView == null) {
        break missingId;
      }

      // If both the recommend container and its image are missing, the break happens here. The
      // message names recommend_sort_constraintLayout, not the image, because later ids are never
      // tried.
      id = R.id.recommend_sort_constraintLayout;
      ConstraintLayout recommendSortConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendSortConstraintLayout == null) {
        break missingId;
      }

      id = R.id.recommend_sort_content_textView;
      TextView recommendSortContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendSortContentTextView == null) {
        break missingId;
      }

      id = R.id.recommend_sort_imageView;
      ImageView recommendSortImageView = ViewBindings.findChildViewById(rootView, id);
      if (recommendSortImageView == null) {
        break missingId;
      }

      id = R.id.recommend_sort_title_textView;
      TextView recommendSortTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendSortTitleTextView == null) {
        break missingId;
      }

      // Checked last, so a missing title is only reported after all sixteen option views have been
      // found.
      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // All seventeen views were found. The root is cast to ConstraintLayout, so binding a tree
      // whose root is another type throws ClassCastException even though every child exists.
      return new BottomSheetDialogFragmentCompanyJobsSortBinding((ConstraintLayout) rootView,
          companySortConstraintLayout, companySortContentTextView, companySortImageView,
          companySortTitleTextView, dateAscendingSortConstraintLayout,
          dateAscendingSortContentTextView, dateAscendingSortImageView,
          dateAscendingSortTitleTextView, dateDescendingSortConstraintLayout,
          dateDescendingSortContentTextView, dateDescendingSortImageView,
          dateDescendingSortTitleTextView, recommendSortConstraintLayout,
          recommendSortContentTextView, recommendSortImageView, recommendSortTitleTextView,
          titleTextView);
    }
    // Converts the numeric id from the last assignment into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
