/*
 * Wraps the view_toolbar_list_org_job layout, a ConstraintLayout root holding a search app bar, a
 * keyword field, job count and ordering views, two recycler views, a swipe-refresh layout, a
 * toolbar and two coordinator layouts. bind resolves each required child in a fixed order. Three
 * children are included layouts, and each is passed straight to its own bind so it is stored as a
 * nested binding. The first missing id, at either level, aborts construction with an exception, so
 * a built instance has every field set.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.m104.presentation.R;

public final class ViewToolbarListOrgJobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout2;

  /**
   * A nested binding for the included error layout, not a view; bind fills it from
   * LayoutErrorViewBinding.bind, and filterHeader and fullPageEmptyView below are built the same
   * way.
   */
  @NonNull
  public final LayoutErrorViewBinding errorView;

  @NonNull
  public final ItemSearchFilterHeaderOrgJobBinding filterHeader;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LayoutEmptyViewBinding fullPageEmptyView;

  @NonNull
  public final TextView jobCountTextView;

  @NonNull
  public final ImageView jobOrderImageView;

  @NonNull
  public final TextView jobOrderTextView;

  @NonNull
  public final RecyclerView orgJobRecyclerView;

  @NonNull
  public final RecyclerView recommendJobCatRecyclerView;

  @NonNull
  public final ImageView searchClearImageView;

  @NonNull
  public final AppBarLayout searchFilterLayout;

  @NonNull
  public final AppCompatEditText searchKeywordEditText;

  @NonNull
  public final CoordinatorLayout snackBarCoordinatorLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Same object as rootView, exposed under the root's own id name.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * Takes the already resolved views and nested bindings in bind's lookup order; bind is its only
   * caller.
   */
  private ViewToolbarListOrgJobBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout2, @NonNull LayoutErrorViewBinding errorView,
      @NonNull ItemSearchFilterHeaderOrgJobBinding filterHeader,
      @NonNull FrameLayout fragmentContainer, @NonNull LayoutEmptyViewBinding fullPageEmptyView,
      @NonNull TextView jobCountTextView, @NonNull ImageView jobOrderImageView,
      @NonNull TextView jobOrderTextView, @NonNull RecyclerView orgJobRecyclerView,
      @NonNull RecyclerView recommendJobCatRecyclerView, @NonNull ImageView searchClearImageView,
      @NonNull AppBarLayout searchFilterLayout, @NonNull AppCompatEditText searchKeywordEditText,
      @NonNull CoordinatorLayout snackBarCoordinatorLayout, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.coordinatorLayout2 = coordinatorLayout2;
    this.errorView = errorView;
    this.filterHeader = filterHeader;
    this.fragmentContainer = fragmentContainer;
    this.fullPageEmptyView = fullPageEmptyView;
    this.jobCountTextView = jobCountTextView;
    this.jobOrderImageView = jobOrderImageView;
    this.jobOrderTextView = jobOrderTextView;
    this.orgJobRecyclerView = orgJobRecyclerView;
    this.recommendJobCatRecyclerView = recommendJobCatRecyclerView;
    this.searchClearImageView = searchClearImageView;
    this.searchFilterLayout = searchFilterLayout;
    this.searchKeywordEditText = searchKeywordEditText;
    this.snackBarCoordinatorLayout = snackBarCoordinatorLayout;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarListOrgJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarListOrgJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.view_toolbar_list_org_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarListOrgJobBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The lookup order fixes which error is reported: with both coordinatorLayout2 and toolbar
    // absent, the message names coordinatorLayout2 because it is checked first.
    missingId: {
      id = R.id.coordinatorLayout2;
      CoordinatorLayout coordinatorLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout2 == null) {
        break missingId;
      }

      id = R.id.error_view;
      // Held as a plain View because only the nested binding relies on the included layout's root
      // type.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Binding the include at once means a view missing inside error_view throws from
      // LayoutErrorViewBinding.bind before any later id here is checked.
      LayoutErrorViewBinding binding_errorView = LayoutErrorViewBinding.bind(errorView);

      id = R.id.filter_header;
      View filterHeader = ViewBindings.findChildViewById(rootView, id);
      if (filterHeader == null) {
        break missingId;
      }
      // Same nesting as error_view: a failure inside the filter header stops bind before
      // fragment_container is looked up.
      ItemSearchFilterHeaderOrgJobBinding binding_filterHeader = ItemSearchFilterHeaderOrgJobBinding.bind(filterHeader);

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.full_page_empty_view;
      View fullPageEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (fullPageEmptyView == null) {
        break missingId;
      }
      // Third and last included layout; every lookup after this one resolves a plain widget.
      LayoutEmptyViewBinding binding_fullPageEmptyView = LayoutEmptyViewBinding.bind(fullPageEmptyView);

      id = R.id.job_count_textView;
      TextView jobCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobCountTextView == null) {
        break missingId;
      }

      id = R.id.job_order_imageView;
      ImageView jobOrderImageView = ViewBindings.findChildViewById(rootView, id);
      if (jobOrderImageView == null) {
        break missingId;
      }

      id = R.id.job_order_textView;
      TextView jobOrderTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobOrderTextView == null) {
        break missingId;
      }

      id = R.id.org_job_recyclerView;
      RecyclerView orgJobRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orgJobRecyclerView == null) {
        break missingId;
      }

      id = R.id.recommend_job_cat_recyclerView;
      RecyclerView recommendJobCatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendJobCatRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_clear_imageView;
      ImageView searchClearImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchClearImageView == null) {
        break missingId;
      }

      id = R.id.search_filter_layout;
      // findChildViewById returns its generic type unchecked, so a view with this id that is not
      // an AppBarLayout fails with ClassCastException on this assignment.
      AppBarLayout searchFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterLayout == null) {
        break missingId;
      }

      id = R.id.search_keyword_editText;
      AppCompatEditText searchKeywordEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchKeywordEditText == null) {
        break missingId;
      }

      id = R.id.snack_bar_coordinatorLayout;
      CoordinatorLayout snackBarCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (snackBarCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast, not searched for, because the child search skips rootView itself; a root
      // that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new ViewToolbarListOrgJobBinding((ConstraintLayout) rootView, coordinatorLayout2,
          binding_errorView, binding_filterHeader, fragmentContainer, binding_fullPageEmptyView,
          jobCountTextView, jobOrderImageView, jobOrderTextView, orgJobRecyclerView,
          recommendJobCatRecyclerView, searchClearImageView, searchFilterLayout,
          searchKeywordEditText, snackBarCoordinatorLayout, swipeRefresh, toolbar, viewRoot);
    }
    // Resolves the recorded id for the message; with only the swipe-refresh layout absent, the
    // text ends in :id/swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
