/*
 * Gives typed access to the views of the view_apply_question_list layout: a bottom bar with its
 * button, and a scroll view that wraps the question list. inflate creates the layout and forwards
 * its root to bind, which finds the four children by id and builds the instance. bind can also
 * wrap a view tree that was inflated elsewhere.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.view.BoldTextView;

public final class ViewApplyQuestionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final BoldTextView bottomButton;

  @NonNull
  public final ScrollView questionContainer;

  @NonNull
  public final LinearLayout questionList;

  /**
   * Refers to the same object as rootView; bind takes it from the root instead of searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout viewRootCoordinator;

  /**
   * Reached only through bind, after every lookup has returned a non-null view.
   */
  private ViewApplyQuestionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomBarContainer, @NonNull BoldTextView bottomButton,
      @NonNull ScrollView questionContainer, @NonNull LinearLayout questionList,
      @NonNull ConstraintLayout viewRootCoordinator) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.bottomButton = bottomButton;
    this.questionContainer = questionContainer;
    this.questionList = questionList;
    this.viewRootCoordinator = viewRootCoordinator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApplyQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApplyQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; when attaching is asked for,
    // addView does it.
    View root = inflater.inflate(R.layout.view_apply_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApplyQuestionListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break exits with id naming the view that was missing, bypassing the constructor call.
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

      id = R.id.question_container;
      ScrollView questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.question_list;
      LinearLayout questionList = ViewBindings.findChildViewById(rootView, id);
      if (questionList == null) {
        break missingId;
      }

      // There is no lookup here, so this step never breaks; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout viewRootCoordinator = (ConstraintLayout) rootView;

      return new ViewApplyQuestionListBinding((ConstraintLayout) rootView, bottomBarContainer,
          bottomButton, questionContainer, questionList, viewRootCoordinator);
    }
    // Error path: the id of the failed lookup becomes its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
