/*
 * Holds direct references to the views of view_apply_edit_cover_letter, whose root is a
 * LinearLayout. Both inflate methods inflate the layout and hand the root to bind. bind looks up
 * every required id under that root in a fixed order and builds the object only when all are
 * found. The first id not found stops the lookups and becomes a NullPointerException naming that
 * resource, so a caller never gets a partly filled binding.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ViewApplyEditCoverLetterBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final TextView bottomButton;

  @NonNull
  public final TextView bottomButtonTextCount;

  @NonNull
  public final TextView btnUseSuggestion;

  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final TextView suggestionText;

  /**
   * Typed as plain View, so any view class carrying the view_stub id is accepted.
   */
  @NonNull
  public final View viewStub;

  @NonNull
  public final ConstraintLayout viewSuggestionContainer;

  private ViewApplyEditCoverLetterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBarContainer, @NonNull TextView bottomButton,
      @NonNull TextView bottomButtonTextCount, @NonNull TextView btnUseSuggestion,
      @NonNull EditText input, @NonNull LinearLayout inputContainer,
      @NonNull TextView suggestionText, @NonNull View viewStub,
      @NonNull ConstraintLayout viewSuggestionContainer) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.bottomButton = bottomButton;
    this.bottomButtonTextCount = bottomButtonTextCount;
    this.btnUseSuggestion = btnUseSuggestion;
    this.input = input;
    this.inputContainer = inputContainer;
    this.suggestionText = suggestionText;
    this.viewStub = viewStub;
    this.viewSuggestionContainer = viewSuggestionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApplyEditCoverLetterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApplyEditCoverLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is done just below so that
    // bind always receives the layout's own root rather than the parent. With attachToParent true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.view_apply_edit_cover_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApplyEditCoverLetterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each step writes id before its lookup, so at a break id holds the view that failed. For
    // example, if bottom_button_text_count is absent, the message names that id and the later ids
    // are never looked up.
    missingId: {
      id = R.id.bottom_bar_container;
      // Searches the children of rootView, not rootView itself.
      LinearLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      TextView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottom_button_text_count;
      TextView bottomButtonTextCount = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonTextCount == null) {
        break missingId;
      }

      id = R.id.btn_use_suggestion;
      TextView btnUseSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (btnUseSuggestion == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_container;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.suggestion_text;
      TextView suggestionText = ViewBindings.findChildViewById(rootView, id);
      if (suggestionText == null) {
        break missingId;
      }

      id = R.id.view_stub;
      View viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      id = R.id.view_suggestion_container;
      ConstraintLayout viewSuggestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewSuggestionContainer == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here; a root of another class throws ClassCastException.
      return new ViewApplyEditCoverLetterBinding((LinearLayout) rootView, bottomBarContainer,
          bottomButton, bottomButtonTextCount, btnUseSuggestion, input, inputContainer,
          suggestionText, viewStub, viewSuggestionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
