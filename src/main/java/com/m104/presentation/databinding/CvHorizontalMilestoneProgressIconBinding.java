/*
 * Wraps a layout whose root is a single ImageView with no child lookups. inflate creates it from
 * the layout resource and hands it to bind. bind rejects null and casts the view, so getRoot
 * returns the ImageView typed as such.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;

public final class CvHorizontalMilestoneProgressIconBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private CvHorizontalMilestoneProgressIconBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CvHorizontalMilestoneProgressIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvHorizontalMilestoneProgressIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cv_horizontal_milestone_progress_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvHorizontalMilestoneProgressIconBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument at runtime, so this check throws before
    // anything is stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not an ImageView fails here with ClassCastException.
    return new CvHorizontalMilestoneProgressIconBinding((ImageView) rootView);
  }
}
