/*
 * Turns the inflated activity_popular_conditions layout into typed fields for its toolbar, search
 * box, selected-conditions panel, loading bar, snack bar host and its empty and error states. Both
 * inflate methods end in bind. bind resolves every child id in a fixed order and wraps the two
 * included state layouts in their own bindings. It uses the root itself for main. Construction
 * happens only after all lookups succeed. The first missing id aborts the sequence and is reported
 * by name in a NullPointerException.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.m104.presentation.R;

public final class ActivityPopularConditionsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under bottom_separate_view satisfies the lookup without
   * a cast.
   */
  @NonNull
  public final View bottomSeparateView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * A nested binding rather than a view; the included empty layout's own children are reached
   * through it.
   */
  @NonNull
  public final LayoutEmptyViewBinding emptyView;

  @NonNull
  public final LayoutErrorViewBinding errorView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * Filled by casting the root in bind, not by a lookup, so it always equals getRoot.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout searchPopularConditionsFrameLayout;

  @NonNull
  public final TextView searchPopularConditionsTextView;

  @NonNull
  public final ConstraintLayout selectedConditionsConstraintLayout;

  @NonNull
  public final FlexboxLayout selectedConditionsFlexboxLayout;

  @NonNull
  public final ImageView selectedConditionsFoldImageView;

  @NonNull
  public final RecyclerView selectedConditionsRecyclerView;

  @NonNull
  public final TextView selectedConditionsTextView;

  /**
   * Held as a CoordinatorLayout; the layout must use that class for snack_bar_coordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout snackBarCoordinatorLayout;

  @NonNull
  public final ImageView toolbarBackImageView;

  @NonNull
  public final TextView toolbarTitleTextView;

  /**
   * Private, so every instance comes from bind with all seventeen references set.
   */
  private ActivityPopularConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSeparateView, @NonNull ConstraintLayout constraintLayout,
      @NonNull LayoutEmptyViewBinding emptyView, @NonNull LayoutErrorViewBinding errorView,
      @NonNull ProgressBar loadingProgressBar, @NonNull ConstraintLayout main,
      @NonNull FrameLayout searchPopularConditionsFrameLayout,
      @NonNull TextView searchPopularConditionsTextView,
      @NonNull ConstraintLayout selectedConditionsConstraintLayout,
      @NonNull FlexboxLayout selectedConditionsFlexboxLayout,
      @NonNull ImageView selectedConditionsFoldImageView,
      @NonNull RecyclerView selectedConditionsRecyclerView,
      @NonNull TextView selectedConditionsTextView,
      @NonNull CoordinatorLayout snackBarCoordinatorLayout, @NonNull ImageView toolbarBackImageView,
      @NonNull TextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.bottomSeparateView = bottomSeparateView;
    this.constraintLayout = constraintLayout;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.loadingProgressBar = loadingProgressBar;
    this.main = main;
    this.searchPopularConditionsFrameLayout = searchPopularConditionsFrameLayout;
    this.searchPopularConditionsTextView = searchPopularConditionsTextView;
    this.selectedConditionsConstraintLayout = selectedConditionsConstraintLayout;
    this.selectedConditionsFlexboxLayout = selectedConditionsFlexboxLayout;
    this.selectedConditionsFoldImageView = selectedConditionsFoldImageView;
    this.selectedConditionsRecyclerView = selectedConditionsRecyclerView;
    this.selectedConditionsTextView = selectedConditionsTextView;
    this.snackBarCoordinatorLayout = snackBarCoordinatorLayout;
    this.toolbarBackImageView = toolbarBackImageView;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopularConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopularConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind needs. The parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_popular_conditions, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before any view
      // is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopularConditionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is written before its lookup. A break out of this labeled block therefore leaves id
    // pointing at the first missing child, and nothing after it is searched.
    missingId: {
      id = R.id.bottom_separate_view;
      View bottomSeparateView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparateView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // The included layout is first found as a plain View, so its root class is not checked at
      // this step.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The found view becomes the root of a LayoutEmptyViewBinding; any failure inside that
      // nested bind surfaces from this call rather than through the break below.
      LayoutEmptyViewBinding binding_emptyView = LayoutEmptyViewBinding.bind(emptyView);

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Bound the same way as emptyView, after it. A missing error_view is therefore reported only
      // when empty_view was found.
      LayoutErrorViewBinding binding_errorView = LayoutErrorViewBinding.bind(errorView);

      id = R.id.loading_progressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // No lookup and no break here; id keeps the previous value until the next step overwrites
      // it.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.search_popular_conditions_frameLayout;
      FrameLayout searchPopularConditionsFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchPopularConditionsFrameLayout == null) {
        break missingId;
      }

      id = R.id.search_popular_conditions_textView;
      TextView searchPopularConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchPopularConditionsTextView == null) {
        break missingId;
      }

      id = R.id.selected_conditions_constraintLayout;
      ConstraintLayout selectedConditionsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedConditionsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.selected_conditions_flexboxLayout;
      FlexboxLayout selectedConditionsFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedConditionsFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.selected_conditions_fold_imageView;
      ImageView selectedConditionsFoldImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedConditionsFoldImageView == null) {
        break missingId;
      }

      id = R.id.selected_conditions_recyclerView;
      RecyclerView selectedConditionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectedConditionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.selected_conditions_textView;
      TextView selectedConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedConditionsTextView == null) {
        break missingId;
      }

      // The lookups run in this field order. If snack_bar_coordinatorLayout and
      // toolbar_title_textView are both absent, only snack_bar_coordinatorLayout is reported.
      id = R.id.snack_bar_coordinatorLayout;
      CoordinatorLayout snackBarCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (snackBarCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_back_imageView;
      ImageView toolbarBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackImageView == null) {
        break missingId;
      }

      id = R.id.toolbar_title_textView;
      TextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type fails with
      // ClassCastException. That cast is reached only after all children were found; the earlier
      // cast for main fails first.
      return new ActivityPopularConditionsBinding((ConstraintLayout) rootView, bottomSeparateView,
          constraintLayout, binding_emptyView, binding_errorView, loadingProgressBar, main,
          searchPopularConditionsFrameLayout, searchPopularConditionsTextView,
          selectedConditionsConstraintLayout, selectedConditionsFlexboxLayout,
          selectedConditionsFoldImageView, selectedConditionsRecyclerView,
          selectedConditionsTextView, snackBarCoordinatorLayout, toolbarBackImageView,
          toolbarTitleTextView);
    }
    // getResourceName turns id into its package:id/name form. For example, a missing
    // loading_progressBar yields a message ending in id/loading_progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
