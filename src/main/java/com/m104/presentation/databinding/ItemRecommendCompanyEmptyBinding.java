/*
 * Binds item_recommend_company_empty, a ConstraintLayout holding emptyActionTextView and
 * emptyTextView. bind must find both, or it throws naming the missing ID. inflate is a convenience
 * that creates the tree and then calls bind, optionally adding the root to a parent first.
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

import com.m104.presentation.R;

public final class ItemRecommendCompanyEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyActionTextView;

  @NonNull
  public final TextView emptyTextView;

  private ItemRecommendCompanyEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyActionTextView, @NonNull TextView emptyTextView) {
    this.rootView = rootView;
    this.emptyActionTextView = emptyActionTextView;
    this.emptyTextView = emptyTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendCompanyEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached and its layout
    // attributes wait for whatever container it is added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendCompanyEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_company_empty, parent, false);
    if (attachToParent) {
      // Adds the root only after inflation, so bind below always receives the ConstraintLayout
      // itself; parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendCompanyEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // If only empty_textView is missing, the first lookup passes, id becomes empty_textView, the
    // check breaks out, and that name is reported.
    missingId: {
      id = R.id.empty_action_textView;
      TextView emptyActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyActionTextView == null) {
        break missingId;
      }

      id = R.id.empty_textView;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new ItemRecommendCompanyEmptyBinding((ConstraintLayout) rootView, emptyActionTextView,
          emptyTextView);
    }
    // Only a break reaches this point, so the exception always carries the resource name of a
    // child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
