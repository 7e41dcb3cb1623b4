/*
 * Holds typed references to the company post list layout: a toolbar with a back image, a title and
 * its ConstraintLayout, and a FrameLayout found under fragment_container. inflate builds
 * R.layout.activity_company_post_list and passes the tree to bind. bind looks up the four required
 * children in a fixed order and calls the private constructor only after all of them are found, so
 * every public field is non-null once an instance exists.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ActivityCompanyPostListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView toolbarBackImageView;

  @NonNull
  public final ConstraintLayout toolbarConstraintLayout;

  @NonNull
  public final TextView toolbarTitleTextView;

  private ActivityCompanyPostListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView toolbarBackImageView,
      @NonNull ConstraintLayout toolbarConstraintLayout, @NonNull TextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbarBackImageView = toolbarBackImageView;
    this.toolbarConstraintLayout = toolbarConstraintLayout;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyPostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching happens only below and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_company_post_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyPostListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A failed lookup breaks out of this block with id set to the missing ID; for example, a
    // layout without toolbar_title_textView fails on the last check, after the other three were
    // found.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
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

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityCompanyPostListBinding((LinearLayout) rootView, fragmentContainer,
          toolbarBackImageView, toolbarConstraintLayout, toolbarTitleTextView);
    }
    // The numeric ID is converted to its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
