/*
 * Gives typed access to the views of the select-school layout. The inflate overloads funnel into
 * bind, which also accepts a view tree that is already inflated. bind resolves every required
 * child by ID, one after another, and returns an immutable holder only when all of them exist. The
 * first ID it cannot find ends the call with a NullPointerException that carries that ID's
 * resource name.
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

public final class ActivitySelectSchoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * This holds the root view itself, cast in bind, so it is the same instance getRoot returns and
   * not a nested layout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView schoolRecyclerView;

  @NonNull
  public final ImageView searchClearImageView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ConstraintLayout searchSchoolConstraintLayout;

  private ActivitySelectSchoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageView, @NonNull FrameLayout frameLayout,
      @NonNull ConstraintLayout main, @NonNull RecyclerView schoolRecyclerView,
      @NonNull ImageView searchClearImageView, @NonNull EditText searchEditText,
      @NonNull ConstraintLayout searchSchoolConstraintLayout) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.frameLayout = frameLayout;
    this.main = main;
    this.schoolRecyclerView = schoolRecyclerView;
    this.searchClearImageView = searchClearImageView;
    this.searchEditText = searchEditText;
    this.searchSchoolConstraintLayout = searchSchoolConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root is neither attached nor given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent only shapes the layout params.
    // Attaching happens below and calls addView on parent, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSchoolBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks to the code after this block. id still holds the last ID
    // tried, so a missing school_recyclerView is reported by name even when the views found before
    // it were fine.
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

      // The cast runs after two lookups, so a missing back_imageView is reported before a root of
      // the wrong type can throw ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.school_recyclerView;
      RecyclerView schoolRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (schoolRecyclerView == null) {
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

      id = R.id.search_school_constraintLayout;
      ConstraintLayout searchSchoolConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchSchoolConstraintLayout == null) {
        break missingId;
      }

      return new ActivitySelectSchoolBinding((ConstraintLayout) rootView, backImageView, frameLayout,
          main, schoolRecyclerView, searchClearImageView, searchEditText,
          searchSchoolConstraintLayout);
    }
    // This runs only after a break. getResourceName turns the raw integer ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
