/*
 * Holds typed references to the views of the view_apply_question_essay_form_v2 layout: the
 * question text, the input field and its container, and a bottom bar with a button and a count
 * label. Both inflate overloads create the layout and pass its root to bind. bind looks up each
 * required child by id and hands them all to the private constructor. A caller with an already
 * inflated view tree can call bind directly, and every field is final, so an instance keeps the
 * views it was bound to.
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

public final class ViewApplyQuestionEssayFormV2Binding implements ViewBinding {
  /**
   * Outermost view of the layout, the same object passed to bind; bind casts it to LinearLayout,
   * so a root of another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final BoldTextView bottomButton;

  @NonNull
  public final BoldTextView bottomButtonTextCount;

  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final TextView question;

  /**
   * Kept as a plain View rather than a subclass, so callers who need a specific type must cast it
   * themselves.
   */
  @NonNull
  public final View viewStub;

  /**
   * Private, so every instance comes from bind, which has already found every argument to be
   * non-null.
   */
  private ViewApplyQuestionEssayFormV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBarContainer, @NonNull BoldTextView bottomButton,
      @NonNull BoldTextView bottomButtonTextCount, @NonNull EditText input,
      @NonNull LinearLayout inputContainer, @NonNull TextView question, @NonNull View viewStub) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.bottomButton = bottomButton;
    this.bottomButtonTextCount = bottomButtonTextCount;
    this.input = input;
    this.inputContainer = inputContainer;
    this.question = question;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApplyQuestionEssayFormV2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApplyQuestionEssayFormV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so this call returns the layout's own
    // root instead of parent; parent still supplies layout params, and addView below does the
    // attaching. With attachToParent true and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_apply_question_essay_form_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApplyQuestionEssayFormV2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Any break leaves this block with id still set to the failed lookup, skipping the return and
    // reaching the error path.
    missingId: {
      id = R.id.bottom_bar_container;
      LinearLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      BoldTextView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottom_button_text_count;
      BoldTextView bottomButtonTextCount = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonTextCount == null) {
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

      id = R.id.view_stub;
      View viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      return new ViewApplyQuestionEssayFormV2Binding((LinearLayout) rootView, bottomBarContainer,
          bottomButton, bottomButtonTextCount, input, inputContainer, question, viewStub);
    }
    // Turns the numeric id back into its resource name, so the message names the missing view, for
    // example one ending in id/input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
