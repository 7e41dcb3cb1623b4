/*
 * Wraps a layout whose root view is itself a Guideline and which has no child views to look up.
 * inflate creates that single view from the layout resource and passes it to bind. bind only
 * checks it for null and casts it.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;

public final class CvHorizontalMilestoneProgressGuideBinding implements ViewBinding {
  @NonNull
  private final Guideline rootView;

  private CvHorizontalMilestoneProgressGuideBinding(@NonNull Guideline rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Guideline getRoot() {
    return rootView;
  }

  @NonNull
  public static CvHorizontalMilestoneProgressGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvHorizontalMilestoneProgressGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cv_horizontal_milestone_progress_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvHorizontalMilestoneProgressGuideBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null argument is rejected here with an explicit
    // exception rather than being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a Guideline.
    return new CvHorizontalMilestoneProgressGuideBinding((Guideline) rootView);
  }
}
