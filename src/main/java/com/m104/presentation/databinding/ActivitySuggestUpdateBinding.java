/*
 * Gives typed access to the views of the suggest-update layout: a toolbar title and back icon,
 * plus a title and an action text. Callers either inflate the layout, which ends in bind, or pass
 * an existing tree to bind. bind resolves the five children by ID in order and exposes the root
 * both through getRoot and as main. If any child is absent, bind throws instead of returning a
 * partly filled holder.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ActivitySuggestUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * This is the root view itself, cast in bind, not a child looked up by ID.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView suggestUpdateActionTextView;

  @NonNull
  public final TextView suggestUpdateTitleTextView;

  @NonNull
  public final ImageView toolbarBackImageView;

  @NonNull
  public final TextView toolbarTitleTextView;

  private ActivitySuggestUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout main,
      @NonNull TextView suggestUpdateActionTextView, @NonNull TextView suggestUpdateTitleTextView,
      @NonNull ImageView toolbarBackImageView, @NonNull TextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.main = main;
    this.suggestUpdateActionTextView = suggestUpdateActionTextView;
    this.suggestUpdateTitleTextView = suggestUpdateTitleTextView;
    this.toolbarBackImageView = toolbarBackImageView;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and does not attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching is done separately below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_suggest_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labelled block with id set to the view that was not
    // found. That lets the single throw at the end report exactly which view is missing.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The cast comes right after the constraintLayout lookup, so a wrong root type throws
      // ClassCastException only once that child has been found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.suggest_update_action_textView;
      TextView suggestUpdateActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (suggestUpdateActionTextView == null) {
        break missingId;
      }

      id = R.id.suggest_update_title_textView;
      TextView suggestUpdateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (suggestUpdateTitleTextView == null) {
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

      return new ActivitySuggestUpdateBinding((ConstraintLayout) rootView, constraintLayout, main,
          suggestUpdateActionTextView, suggestUpdateTitleTextView, toolbarBackImageView,
          toolbarTitleTextView);
    }
    // This is reached only by a break. The integer ID is turned into its resource name so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
