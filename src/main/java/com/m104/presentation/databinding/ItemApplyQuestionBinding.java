/*
 * Binds item_apply_question, a ConstraintLayout root with a question text, a filled answer text,
 * an expandable indicator image, a nested ConstraintLayout with two guidelines, and a
 * RecyclerView. Both inflate overloads end in bind. bind resolves seven ids in order and throws a
 * NullPointerException naming the first one it cannot find. The instance only exposes these views;
 * setting texts or filling the list is left to callers.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ItemApplyQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView expandableIndicator;

  @NonNull
  public final TextView filledAnswer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout mainArea;

  @NonNull
  public final Guideline mainAreaHeight;

  @NonNull
  public final Guideline mainAreaStart;

  @NonNull
  public final TextView question;

  private ItemApplyQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView expandableIndicator, @NonNull TextView filledAnswer,
      @NonNull RecyclerView list, @NonNull ConstraintLayout mainArea,
      @NonNull Guideline mainAreaHeight, @NonNull Guideline mainAreaStart,
      @NonNull TextView question) {
    this.rootView = rootView;
    this.expandableIndicator = expandableIndicator;
    this.filledAnswer = filledAnswer;
    this.list = list;
    this.mainArea = mainArea;
    this.mainAreaHeight = mainAreaHeight;
    this.mainAreaStart = mainAreaStart;
    this.question = question;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the item root that bind needs. The
    // flag is honoured afterwards through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_apply_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyQuestionBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, a layout missing both list and question reports
    // list, because list is checked third and question last.
    missingId: {
      id = R.id.expandable_indicator;
      ImageView expandableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (expandableIndicator == null) {
        break missingId;
      }

      id = R.id.filled_answer;
      TextView filledAnswer = ViewBindings.findChildViewById(rootView, id);
      if (filledAnswer == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.main_area;
      ConstraintLayout mainArea = ViewBindings.findChildViewById(rootView, id);
      if (mainArea == null) {
        break missingId;
      }

      id = R.id.main_area_height;
      // Both guidelines must exist in the layout or bind fails, although this class only
      // references them and never configures them.
      Guideline mainAreaHeight = ViewBindings.findChildViewById(rootView, id);
      if (mainAreaHeight == null) {
        break missingId;
      }

      id = R.id.main_area_start;
      Guideline mainAreaStart = ViewBindings.findChildViewById(rootView, id);
      if (mainAreaStart == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root; otherwise a ClassCastException is thrown
      // instead of the missing-view error.
      return new ItemApplyQuestionBinding((ConstraintLayout) rootView, expandableIndicator,
          filledAnswer, list, mainArea, mainAreaHeight, mainAreaStart, question);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
