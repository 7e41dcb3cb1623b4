/*
 * Binds the recommended-company layout: a toolbar with a back icon and a title, an included error
 * panel, and a RecyclerView of companies. inflate always inflates without attaching, adds the root
 * itself when asked, and ends in bind. bind looks up the five children by id in order and either
 * returns a complete instance or throws with the resource name of the first one not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ActivityRecommendMoreCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The included error layout is exposed as its own binding, so its children keep their own typed
   * fields.
   */
  @NonNull
  public final LayoutErrorViewBinding errorView;

  @NonNull
  public final RecyclerView recommendCompanyRecyclerView;

  @NonNull
  public final ImageView toolbarBackImageView;

  @NonNull
  public final TextView toolbarTitleTextView;

  /**
   * Every argument has already been found by bind, which is the only caller.
   */
  private ActivityRecommendMoreCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LayoutErrorViewBinding errorView,
      @NonNull RecyclerView recommendCompanyRecyclerView, @NonNull ImageView toolbarBackImageView,
      @NonNull TextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.errorView = errorView;
    this.recommendCompanyRecyclerView = recommendCompanyRecyclerView;
    this.toolbarBackImageView = toolbarBackImageView;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendMoreCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendMoreCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes bind receive the layout root rather than the parent.
    // attachToParent set to true then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_recommend_more_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendMoreCompanyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of the lookups decides which id is reported when several are absent. For example,
    // if both the recycler view and the title are missing, only recommend_company_recyclerView is
    // named.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Binding the included view can itself throw if a child of the error layout is missing.
      LayoutErrorViewBinding binding_errorView = LayoutErrorViewBinding.bind(errorView);

      id = R.id.recommend_company_recyclerView;
      RecyclerView recommendCompanyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendCompanyRecyclerView == null) {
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

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new ActivityRecommendMoreCompanyBinding((ConstraintLayout) rootView, constraintLayout,
          binding_errorView, recommendCompanyRecyclerView, toolbarBackImageView,
          toolbarTitleTextView);
    }
    // Only a break reaches here, so id holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
