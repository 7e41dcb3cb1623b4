/*
 * View binding for an expandable item layout. bind finds the label text by id and reuses the
 * ConstraintLayout root itself as the label background, so two fields refer to one view. inflate
 * builds the layout and calls bind.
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

public final class CvExpandableItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cvLabel;

  @NonNull
  public final ConstraintLayout cvLabelBg;

  private CvExpandableItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cvLabel, @NonNull ConstraintLayout cvLabelBg) {
    this.rootView = rootView;
    this.cvLabel = cvLabel;
    this.cvLabelBg = cvLabelBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvExpandableItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvExpandableItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cv_expandable_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvExpandableItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cv_label;
      TextView cvLabel = ViewBindings.findChildViewById(rootView, id);
      // Only the label lookup can fail; the background cannot, because it is the root itself.
      if (cvLabel == null) {
        break missingId;
      }

      // cvLabelBg and getRoot() return the same object, so changing the background's padding,
      // visibility or color changes the root as well.
      ConstraintLayout cvLabelBg = (ConstraintLayout) rootView;

      return new CvExpandableItemLayoutBinding((ConstraintLayout) rootView, cvLabel, cvLabelBg);
    }
    // Reached only when cv_label is absent, since that is the sole lookup that breaks out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
