/*
 * Turns the inflated activity_news_board layout into one object whose typed fields point at its
 * views, so callers avoid repeated id lookups. Both inflate methods end in bind, and bind can also
 * take a root the caller inflated itself. bind finds each required child by id and only then calls
 * the private constructor. An instance therefore exists only when all six children were found.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ActivityNewsBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutErrorViewBinding errorView;

  @NonNull
  public final RecyclerView newsBoardRecyclerView;

  @NonNull
  public final SwipeRefreshLayout newsBoardSwipeRefreshLayout;

  @NonNull
  public final ConstraintLayout newsBoardToolbarConstraintLayout;

  @NonNull
  public final ImageView toolbarBackImageView;

  @NonNull
  public final TextView toolbarTitleTextView;

  /**
   * Private so that bind is the only way to build an instance, which keeps every public field
   * non-null.
   */
  private ActivityNewsBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutErrorViewBinding errorView, @NonNull RecyclerView newsBoardRecyclerView,
      @NonNull SwipeRefreshLayout newsBoardSwipeRefreshLayout,
      @NonNull ConstraintLayout newsBoardToolbarConstraintLayout,
      @NonNull ImageView toolbarBackImageView, @NonNull TextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.newsBoardRecyclerView = newsBoardRecyclerView;
    this.newsBoardSwipeRefreshLayout = newsBoardSwipeRefreshLayout;
    this.newsBoardToolbarConstraintLayout = newsBoardToolbarConstraintLayout;
    this.toolbarBackImageView = toolbarBackImageView;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root has no container layout params until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is left false here so the call returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_news_board, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBoardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first view not
    // found, and no later view is searched.
    missingId: {
      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The included error layout is found as a plain View and wrapped in its own
      // LayoutErrorViewBinding, which is what the errorView field holds.
      LayoutErrorViewBinding binding_errorView = LayoutErrorViewBinding.bind(errorView);

      id = R.id.news_board_recyclerView;
      RecyclerView newsBoardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsBoardRecyclerView == null) {
        break missingId;
      }

      id = R.id.news_board_swipeRefreshLayout;
      SwipeRefreshLayout newsBoardSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsBoardSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.news_board_toolbar_constraintLayout;
      ConstraintLayout newsBoardToolbarConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsBoardToolbarConstraintLayout == null) {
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

      return new ActivityNewsBoardBinding((ConstraintLayout) rootView, binding_errorView,
          newsBoardRecyclerView, newsBoardSwipeRefreshLayout, newsBoardToolbarConstraintLayout,
          toolbarBackImageView, toolbarTitleTextView);
    }
    // Reached only through a break. For example, if news_board_recyclerView is absent, id still
    // holds that id here and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
