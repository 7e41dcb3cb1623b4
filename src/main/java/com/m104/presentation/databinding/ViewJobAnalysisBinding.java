/*
 * Keeps typed references to the views of the job-analysis layout: a custom toolbar, a scrolling
 * analysis area, a bottom action bar and an included header. Callers go through inflate, which
 * ends in bind, or call bind on an already inflated root. bind looks up each child by id in a
 * fixed order. It stops with an exception at the first one that is missing. The header is held as
 * its own nested binding rather than as a plain view, so its children are reached through
 * headerView.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.TextActionButtonView;

public final class ViewJobAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout analysisContainer;

  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final TextActionButtonView bottomButton;

  /**
   * Holds the header include as a LayoutJobAnalysisHeaderBinding, built in bind from the view
   * found under R.id.header_view.
   */
  @NonNull
  public final LayoutJobAnalysisHeaderBinding headerView;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final ImageView toolbarBackImageView;

  @NonNull
  public final ConstraintLayout toolbarConstraintLayout;

  @NonNull
  public final TextView toolbarTitleTextView;

  private ViewJobAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout analysisContainer, @NonNull LinearLayout bottomBarContainer,
      @NonNull TextActionButtonView bottomButton, @NonNull LayoutJobAnalysisHeaderBinding headerView,
      @NonNull NestedScrollView scrollview, @NonNull ImageView toolbarBackImageView,
      @NonNull ConstraintLayout toolbarConstraintLayout,
      @NonNull TextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.analysisContainer = analysisContainer;
    this.bottomBarContainer = bottomBarContainer;
    this.bottomButton = bottomButton;
    this.headerView = headerView;
    this.scrollview = scrollview;
    this.toolbarBackImageView = toolbarBackImageView;
    this.toolbarConstraintLayout = toolbarConstraintLayout;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJobAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJobAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so root stays the layout's own root, which
    // bind expects. Attaching happens by hand and needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_job_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJobAnalysisBinding bind(@NonNull View rootView) {
    // Set just before each lookup so the error after the block can report which id was missing.
    int id;
    missingId: {
      id = R.id.analysis_container;
      LinearLayout analysisContainer = ViewBindings.findChildViewById(rootView, id);
      if (analysisContainer == null) {
        break missingId;
      }

      id = R.id.bottom_bar_container;
      LinearLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      TextActionButtonView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.header_view;
      // The include is first found as a plain View by its id. A missing include breaks out here
      // like any other missing view.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Binding the include's root gives typed access to the header's children. This runs before
      // the remaining lookups, so the header is bound even if a later view turns out to be
      // missing.
      LayoutJobAnalysisHeaderBinding binding_headerView = LayoutJobAnalysisHeaderBinding.bind(headerView);

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.toolbar_back_imageView;
      ImageView toolbarBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackImageView == null) {
        break missingId;
      }

      id = R.id.toolbar_constraintLayout;
      ConstraintLayout toolbarConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarConstraintLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title_textView;
      TextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind must receive that layout's root or the cast
      // throws ClassCastException.
      return new ViewJobAnalysisBinding((ConstraintLayout) rootView, analysisContainer,
          bottomBarContainer, bottomButton, binding_headerView, scrollview, toolbarBackImageView,
          toolbarConstraintLayout, toolbarTitleTextView);
    }
    // Reached only through a break. id then holds the first missing view's id, which
    // getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
