/*
 * Binds a filter list row whose root is a ConstraintLayout, exposing an icon, a label and a label
 * background. inflate turns the layout resource into a view tree and passes it to bind. bind looks
 * up the icon and label by ID and uses the root itself as the background, so only those two
 * lookups can fail.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class CvListItemFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cvIcon;

  @NonNull
  public final TextView cvLabel;

  /**
   * Holds the same object as rootView, because bind assigns the root here rather than a child.
   */
  @NonNull
  public final ConstraintLayout cvLabelBg;

  private CvListItemFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cvIcon,
      @NonNull TextView cvLabel, @NonNull ConstraintLayout cvLabelBg) {
    this.rootView = rootView;
    this.cvIcon = cvIcon;
    this.cvLabel = cvLabel;
    this.cvLabelBg = cvLabelBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvListItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvListItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done below, and it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.cv_list_item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvListItemFilterBinding bind(@NonNull View rootView) {
    // After a break, this names the lookup that failed: cv_icon if the icon is missing, otherwise
    // cv_label.
    int id;
    missingId: {
      id = R.id.cv_icon;
      ImageView cvIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.cv_label;
      TextView cvLabel = ViewBindings.findChildViewById(rootView, id);
      if (cvLabel == null) {
        break missingId;
      }

      // The background is the root view itself, so no lookup is done. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout cvLabelBg = (ConstraintLayout) rootView;

      return new CvListItemFilterBinding((ConstraintLayout) rootView, cvIcon, cvLabel, cvLabelBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
