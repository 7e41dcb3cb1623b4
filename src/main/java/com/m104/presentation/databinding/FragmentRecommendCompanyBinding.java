/*
 * Holds typed references to the recommend company fragment layout, rooted at a CoordinatorLayout,
 * including a nested binding for the included error view. inflate creates the layout, optionally
 * attaches it, and passes the root to bind. bind looks up eleven children in field order and wraps
 * the error view in LayoutErrorViewBinding as soon as it is found. It takes the root itself as
 * rootContainer and throws, naming the first id that is not found.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.m104.presentation.R;

/**
 * Fields are final and non-null, because bind constructs an instance only after every lookup has
 * succeeded.
 */
public final class FragmentRecommendCompanyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found below the root, so this is a different CoordinatorLayout from rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout dummyView;

  /**
   * Exposes the included layout's binding rather than the view, so the include's inner views are
   * reached through it.
   */
  @NonNull
  public final LayoutErrorViewBinding errorView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final AppBarLayout recommendCompanyAppBarLayout;

  @NonNull
  public final TabLayout recommendCompanyTabLayout;

  /**
   * The same object as rootView and as the value returned by getRoot().
   */
  @NonNull
  public final CoordinatorLayout rootContainer;

  @NonNull
  public final ConstraintLayout searchCompanyBarConstraintLayout;

  @NonNull
  public final ImageView searchCompanyBarImageView;

  @NonNull
  public final TextView searchCompanyBarTextView;

  @NonNull
  public final RecyclerView searchCompanyRecyclerView;

  @NonNull
  public final CoordinatorLayout snackBarCoordinatorLayout;

  /**
   * Private, so every instance comes from bind with views already found.
   */
  private FragmentRecommendCompanyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout dummyView,
      @NonNull LayoutErrorViewBinding errorView, @NonNull ProgressBar loadingProgressBar,
      @NonNull AppBarLayout recommendCompanyAppBarLayout,
      @NonNull TabLayout recommendCompanyTabLayout,
      @NonNull CoordinatorLayout rootContainer,
      @NonNull ConstraintLayout searchCompanyBarConstraintLayout,
      @NonNull ImageView searchCompanyBarImageView, @NonNull TextView searchCompanyBarTextView,
      @NonNull RecyclerView searchCompanyRecyclerView,
      @NonNull CoordinatorLayout snackBarCoordinatorLayout) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.dummyView = dummyView;
    this.errorView = errorView;
    this.loadingProgressBar = loadingProgressBar;
    this.recommendCompanyAppBarLayout = recommendCompanyAppBarLayout;
    this.recommendCompanyTabLayout = recommendCompanyTabLayout;
    this.rootContainer = rootContainer;
    this.searchCompanyBarConstraintLayout = searchCompanyBarConstraintLayout;
    this.searchCompanyBarImageView = searchCompanyBarImageView;
    this.searchCompanyBarTextView = searchCompanyBarTextView;
    this.searchCompanyRecyclerView = searchCompanyRecyclerView;
    this.snackBarCoordinatorLayout = snackBarCoordinatorLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and adds the view with addView afterwards only when asked, so bind
   * gets the layout's own root. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static FragmentRecommendCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recommend_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendCompanyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      // Order matters only for the error message: the first absent id in this sequence is the one
      // reported, and later ids are not checked.
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      FrameLayout dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      // Fetched as a plain View because only its binding is stored. The null check comes first, so
      // a missing include is reported by its own id.
      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Binds the include's inner views before the lookups that follow, and the result replaces
      // the raw view in the constructor call.
      LayoutErrorViewBinding binding_errorView = LayoutErrorViewBinding.bind(errorView);

      id = R.id.loading_progressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.recommend_company_appBarLayout;
      AppBarLayout recommendCompanyAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendCompanyAppBarLayout == null) {
        break missingId;
      }

      id = R.id.recommend_company_tabLayout;
      TabLayout recommendCompanyTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendCompanyTabLayout == null) {
        break missingId;
      }

      // The root needs no lookup, so this step cannot break out; it relies on the same root type
      // cast used for rootView.
      CoordinatorLayout rootContainer = (CoordinatorLayout) rootView;

      id = R.id.search_company_bar_constraintLayout;
      ConstraintLayout searchCompanyBarConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchCompanyBarConstraintLayout == null) {
        break missingId;
      }

      id = R.id.search_company_bar_imageView;
      ImageView searchCompanyBarImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchCompanyBarImageView == null) {
        break missingId;
      }

      id = R.id.search_company_bar_textView;
      TextView searchCompanyBarTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchCompanyBarTextView == null) {
        break missingId;
      }

      id = R.id.search_company_recyclerView;
      RecyclerView searchCompanyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchCompanyRecyclerView == null) {
        break missingId;
      }

      id = R.id.snack_bar_coordinatorLayout;
      CoordinatorLayout snackBarCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (snackBarCoordinatorLayout == null) {
        break missingId;
      }

      // rootView and rootContainer receive the same root object, and binding_errorView stands in
      // for the found error view.
      return new FragmentRecommendCompanyBinding((CoordinatorLayout) rootView, coordinatorLayout,
          dummyView, binding_errorView, loadingProgressBar, recommendCompanyAppBarLayout,
          recommendCompanyTabLayout, rootContainer, searchCompanyBarConstraintLayout,
          searchCompanyBarImageView, searchCompanyBarTextView, searchCompanyRecyclerView,
          snackBarCoordinatorLayout);
    }
    // id holds the last id tried, e.g. R.id.loading_progressBar if that is the first view absent,
    // and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
