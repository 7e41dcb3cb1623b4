/*
 * Binds a list row layout rooted in a LinearLayout, exposing a cancel icon, a label, a label
 * background container, a selected-count TextView and a separator View. inflate turns the layout
 * resource into a view tree and passes it to bind. bind looks up the five IDs in order and builds
 * the binding only if all are present; otherwise it throws, naming the first missing one.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class CvListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cvItemIconCancel;

  @NonNull
  public final TextView cvLabel;

  @NonNull
  public final LinearLayout cvLabelBg;

  @NonNull
  public final TextView cvSelectedCount;

  /**
   * Typed as plain View, so any view type with this ID is accepted.
   */
  @NonNull
  public final View cvSeparateLine;

  private CvListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView cvItemIconCancel,
      @NonNull TextView cvLabel, @NonNull LinearLayout cvLabelBg,
      @NonNull TextView cvSelectedCount, @NonNull View cvSeparateLine) {
    this.rootView = rootView;
    this.cvItemIconCancel = cvItemIconCancel;
    this.cvLabel = cvLabel;
    this.cvLabelBg = cvLabelBg;
    this.cvSelectedCount = cvSelectedCount;
    this.cvSeparateLine = cvSeparateLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. Attaching happens below when requested, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.cv_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvListItemBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break the message names the view
    // that was not found.
    int id;
    // A null result breaks out immediately. If cv_label and cv_separate_line were both missing,
    // only cv_label would be reported, because it is checked first.
    missingId: {
      id = R.id.cv_item_icon_cancel;
      ImageView cvItemIconCancel = ViewBindings.findChildViewById(rootView, id);
      if (cvItemIconCancel == null) {
        break missingId;
      }

      id = R.id.cv_label;
      TextView cvLabel = ViewBindings.findChildViewById(rootView, id);
      if (cvLabel == null) {
        break missingId;
      }

      id = R.id.cv_label_bg;
      LinearLayout cvLabelBg = ViewBindings.findChildViewById(rootView, id);
      if (cvLabelBg == null) {
        break missingId;
      }

      id = R.id.cv_selected_count;
      TextView cvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectedCount == null) {
        break missingId;
      }

      id = R.id.cv_separate_line;
      View cvSeparateLine = ViewBindings.findChildViewById(rootView, id);
      if (cvSeparateLine == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise.
      return new CvListItemBinding((LinearLayout) rootView, cvItemIconCancel, cvLabel, cvLabelBg,
          cvSelectedCount, cvSeparateLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
