/*
 * Wraps one inflated item_recommend_giver layout, holding its ConstraintLayout root and six
 * required child views as fields so callers need no lookups of their own. Either inflate overload
 * builds the view tree and hands it to bind, which resolves every child by id once and throws with
 * the resource name of the first one it cannot find. The fields are final, so a binding stays tied
 * to the exact tree it was built from.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.m104.presentation.R;

public final class ItemRecommendGiverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonTextView;

  @NonNull
  public final TextView giverCompanyTextView;

  @NonNull
  public final ShapeableImageView giverImageView;

  @NonNull
  public final TextView giverNameTextView;

  @NonNull
  public final TextView giverProfessionTextView;

  @NonNull
  public final View view;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemRecommendGiverBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonTextView, @NonNull TextView giverCompanyTextView,
      @NonNull ShapeableImageView giverImageView, @NonNull TextView giverNameTextView,
      @NonNull TextView giverProfessionTextView, @NonNull View view) {
    this.rootView = rootView;
    this.buttonTextView = buttonTextView;
    this.giverCompanyTextView = giverCompanyTextView;
    this.giverImageView = giverImageView;
    this.giverNameTextView = giverNameTextView;
    this.giverProfessionTextView = giverProfessionTextView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendGiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendGiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater take layout parameters from parent while
    // still returning the inflated root itself, which is the view bind needs. If attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_recommend_giver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendGiverBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.button_textView;
      TextView buttonTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextView == null) {
        break missingId;
      }

      id = R.id.giver_company_textView;
      TextView giverCompanyTextView = ViewBindings.findChildViewById(rootView, id);
      if (giverCompanyTextView == null) {
        break missingId;
      }

      id = R.id.giver_imageView;
      ShapeableImageView giverImageView = ViewBindings.findChildViewById(rootView, id);
      if (giverImageView == null) {
        break missingId;
      }

      id = R.id.giver_name_textView;
      TextView giverNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (giverNameTextView == null) {
        break missingId;
      }

      id = R.id.giver_profession_textView;
      TextView giverProfessionTextView = ViewBindings.findChildViewById(rootView, id);
      if (giverProfessionTextView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new ItemRecommendGiverBinding((ConstraintLayout) rootView, buttonTextView,
          giverCompanyTextView, giverImageView, giverNameTextView, giverProfessionTextView, view);
    }
    // Reached only after a break. Because id still holds the last id tried, a tree lacking both
    // giver_name_textView and view reports giver_name_textView, which is checked first, in
    // getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
