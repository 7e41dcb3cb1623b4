/*
 * Binds a ConstraintLayout-rooted layout that holds a milestone container, a Guideline and two
 * plain Views named as the back and front of a progress bar. inflate turns the layout resource
 * into a view tree and passes it to bind. bind looks up the four IDs in a fixed order and either
 * builds the binding with all of them or throws, naming the first ID not found.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class CvHorizontalMilestoneLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout hmlMilestoneHolder;

  /**
   * Guideline is a ConstraintLayout helper. The shown code only looks it up and stores it.
   */
  @NonNull
  public final Guideline hmlProgressAnchor;

  /**
   * Both bar fields are typed as plain View, so callers need a cast for any subclass-specific
   * behaviour.
   */
  @NonNull
  public final View hmlProgressBarBack;

  @NonNull
  public final View hmlProgressBarFront;

  private CvHorizontalMilestoneLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout hmlMilestoneHolder, @NonNull Guideline hmlProgressAnchor,
      @NonNull View hmlProgressBarBack, @NonNull View hmlProgressBarFront) {
    this.rootView = rootView;
    this.hmlMilestoneHolder = hmlMilestoneHolder;
    this.hmlProgressAnchor = hmlProgressAnchor;
    this.hmlProgressBarBack = hmlProgressBarBack;
    this.hmlProgressBarFront = hmlProgressBarFront;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvHorizontalMilestoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvHorizontalMilestoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. Attaching is done below when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.cv_horizontal_milestone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvHorizontalMilestoneLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a break leaves it pointing at the missing view. For example,
    // if the holder is found but the anchor is not, the message names the anchor.
    missingId: {
      id = R.id.hml_milestone_holder;
      ConstraintLayout hmlMilestoneHolder = ViewBindings.findChildViewById(rootView, id);
      if (hmlMilestoneHolder == null) {
        break missingId;
      }

      id = R.id.hml_progress_anchor;
      Guideline hmlProgressAnchor = ViewBindings.findChildViewById(rootView, id);
      if (hmlProgressAnchor == null) {
        break missingId;
      }

      id = R.id.hml_progress_bar_back;
      View hmlProgressBarBack = ViewBindings.findChildViewById(rootView, id);
      if (hmlProgressBarBack == null) {
        break missingId;
      }

      id = R.id.hml_progress_bar_front;
      View hmlProgressBarFront = ViewBindings.findChildViewById(rootView, id);
      if (hmlProgressBarFront == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new CvHorizontalMilestoneLayoutBinding((ConstraintLayout) rootView, hmlMilestoneHolder,
          hmlProgressAnchor, hmlProgressBarBack, hmlProgressBarFront);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
