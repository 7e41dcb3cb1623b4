/*
 * Holds references to the views of view_apply_question_essay_form, whose root is a LinearLayout.
 * inflate inflates the layout without attaching, adds the root to the parent when asked, and
 * passes it to bind. bind looks up seven required ids in order and returns the object only when
 * all of them exist. The first id not found ends the lookups with a NullPointerException naming
 * that resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.view.BoldTextView;

public final class ViewApplyQuestionEssayFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBarContainer;

  /**
   * A custom text view type from the app's view package, not a plain TextView.
   */
  @NonNull
  public final BoldTextView bottomButton;

  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView textCountHint;

  /**
   * Plain View, so any view class under view_stub passes the lookup.
   */
  @NonNull
  public final View viewStub;

  private ViewApplyQuestionEssayFormBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBarContainer, @NonNull BoldTextView bottomButton,
      @NonNull EditText input, @NonNull LinearLayout inputContainer, @NonNull TextView question,
      @NonNull TextView textCountHint, @NonNull View viewStub) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.bottomButton = bottomButton;
    this.input = input;
    this.inputContainer = inputContainer;
    this.question = question;
    this.textCountHint = textCountHint;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApplyQuestionEssayFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApplyQuestionEssayFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, so bind receives the layout root rather than the
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_apply_question_essay_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApplyQuestionEssayFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_bar_container;
      LinearLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      // The generic lookup result is cast to BoldTextView at this assignment, so a view of another
      // class fails here with ClassCastException, before the null check.
      BoldTextView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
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

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.text_count_hint;
      TextView textCountHint = ViewBindings.findChildViewById(rootView, id);
      if (textCountHint == null) {
        break missingId;
      }

      id = R.id.view_stub;
      View viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the root cast requires a LinearLayout.
      return new ViewApplyQuestionEssayFormBinding((LinearLayout) rootView, bottomBarContainer,
          bottomButton, input, inputContainer, question, textCountHint, viewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking text_count_hint fails here with that id's resource name after
    // the first five lookups succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
