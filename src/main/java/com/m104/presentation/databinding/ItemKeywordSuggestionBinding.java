/*
 * Binds the keyword suggestion item, exposing two title TextViews, a description TextView, an
 * inner ConstraintLayout and a FlexboxLayout. inflate builds the layout and hands it to bind,
 * which resolves the five children in a fixed order and creates the instance only when all of them
 * exist. If one is missing, bind raises NullPointerException naming its id. getRoot returns the
 * outer ConstraintLayout.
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

import com.google.android.flexbox.FlexboxLayout;
import com.m104.presentation.R;

public final class ItemKeywordSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * Found by id among the root's children, so it is a separate object from rootView.
   */
  @NonNull
  public final ConstraintLayout keywordConstrainLayout;

  @NonNull
  public final FlexboxLayout keywordFlexboxLayout;

  @NonNull
  public final TextView keywordTitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemKeywordSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView,
      @NonNull ConstraintLayout keywordConstrainLayout,
      @NonNull FlexboxLayout keywordFlexboxLayout,
      @NonNull TextView keywordTitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.keywordConstrainLayout = keywordConstrainLayout;
    this.keywordFlexboxLayout = keywordFlexboxLayout;
    this.keywordTitleTextView = keywordTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeywordSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeywordSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout parameters, and attaching
    // is done below when requested.
    View root = inflater.inflate(R.layout.item_keyword_suggestion, parent, false);
    // This path requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeywordSuggestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If keyword_flexboxLayout is missing, the first two lookups succeed and the break leaves id
    // at keyword_flexboxLayout; the last two ids are never checked.
    missingId: {
      id = R.id.description_textView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.keyword_constrainLayout;
      ConstraintLayout keywordConstrainLayout = ViewBindings.findChildViewById(rootView, id);
      if (keywordConstrainLayout == null) {
        break missingId;
      }

      id = R.id.keyword_flexboxLayout;
      FlexboxLayout keywordFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (keywordFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.keyword_title_textView;
      TextView keywordTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (keywordTitleTextView == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all five
      // children were found.
      return new ItemKeywordSuggestionBinding((ConstraintLayout) rootView, descriptionTextView,
          keywordConstrainLayout, keywordFlexboxLayout, keywordTitleTextView, titleTextView);
    }
    // The resource name, not the integer id, goes into the message, so the failing entry can be
    // read directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
