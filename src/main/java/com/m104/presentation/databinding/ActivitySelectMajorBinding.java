/*
 * Gives typed access to the views of the select-major layout, so callers never look them up by ID
 * themselves. Both inflate overloads end in bind, and bind can also be called on a view tree that
 * is already inflated. bind finds every required child in a fixed order and builds the holder only
 * when all of them exist. The first ID that is absent stops the work with an exception that names
 * it.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ActivitySelectMajorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * This is not a separate child: bind fills it with the root view cast to ConstraintLayout, so it
   * is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView majorRecyclerView;

  @NonNull
  public final ImageView searchClearImageView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ConstraintLayout searchMajorConstraintLayout;

  private ActivitySelectMajorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageView, @NonNull FrameLayout frameLayout,
      @NonNull ConstraintLayout main, @NonNull RecyclerView majorRecyclerView,
      @NonNull ImageView searchClearImageView, @NonNull EditText searchEditText,
      @NonNull ConstraintLayout searchMajorConstraintLayout) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.frameLayout = frameLayout;
    this.main = main;
    this.majorRecyclerView = majorRecyclerView;
    this.searchClearImageView = searchClearImageView;
    this.searchEditText = searchEditText;
    this.searchMajorConstraintLayout = searchMajorConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMajorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays unattached; the
    // caller has to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params, and false keeps
    // it from attaching. Attaching is the next step's job, and that step needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_major, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMajorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the ID that
    // failed. Lookups run in field order, so if both back_imageView and frameLayout are absent,
    // the message names back_imageView.
    missingId: {
      id = R.id.back_imageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, but only after the
      // first two lookups have succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.major_recyclerView;
      RecyclerView majorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (majorRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_clear_imageView;
      ImageView searchClearImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchClearImageView == null) {
        break missingId;
      }

      id = R.id.search_editText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_major_constraintLayout;
      ConstraintLayout searchMajorConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchMajorConstraintLayout == null) {
        break missingId;
      }

      return new ActivitySelectMajorBinding((ConstraintLayout) rootView, backImageView, frameLayout,
          main, majorRecyclerView, searchClearImageView, searchEditText, searchMajorConstraintLayout);
    }
    // This is reached only through a break. It turns the numeric ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
