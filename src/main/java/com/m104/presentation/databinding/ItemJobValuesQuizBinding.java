/*
 * Holds typed references to the title, content and action TextViews of the job values quiz item,
 * each found by id inside a ConstraintLayout root. inflate builds the layout and passes it to
 * bind, which either stores the three views through the private constructor or throws
 * NullPointerException naming the first id it could not find. getRoot returns the root layout.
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

public final class ItemJobValuesQuizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView jobValuesQuizActionTextView;

  @NonNull
  public final TextView jobValuesQuizContentTextView;

  @NonNull
  public final TextView jobValuesQuizTitleTextView;

  private ItemJobValuesQuizBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView jobValuesQuizActionTextView,
      @NonNull TextView jobValuesQuizContentTextView,
      @NonNull TextView jobValuesQuizTitleTextView) {
    this.rootView = rootView;
    this.jobValuesQuizActionTextView = jobValuesQuizActionTextView;
    this.jobValuesQuizContentTextView = jobValuesQuizContentTextView;
    this.jobValuesQuizTitleTextView = jobValuesQuizTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobValuesQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobValuesQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so root is the item view itself, while the
    // parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.item_job_values_quiz, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobValuesQuizBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is action, content, title; if only the title is absent, id ends at
    // job_values_quiz_title_textView and that name appears in the exception.
    missingId: {
      id = R.id.job_values_quiz_action_textView;
      TextView jobValuesQuizActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobValuesQuizActionTextView == null) {
        break missingId;
      }

      id = R.id.job_values_quiz_content_textView;
      TextView jobValuesQuizContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobValuesQuizContentTextView == null) {
        break missingId;
      }

      id = R.id.job_values_quiz_title_textView;
      TextView jobValuesQuizTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobValuesQuizTitleTextView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even though every
      // child was found.
      return new ItemJobValuesQuizBinding((ConstraintLayout) rootView,
          jobValuesQuizActionTextView, jobValuesQuizContentTextView, jobValuesQuizTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
