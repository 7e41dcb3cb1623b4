/*
 * Gives typed access to the cv_list_selected_item layout: a cancel icon, a label, and the
 * ConstraintLayout root, which doubles as cvLabelBg. bind looks up only the icon and the label, so
 * those are the only ids that can be reported missing. The background needs no lookup.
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

public final class CvListSelectedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cvItemIconCancel;

  @NonNull
  public final TextView cvLabel;

  /**
   * This is the same object that getRoot returns, so styling it styles the whole item.
   */
  @NonNull
  public final ConstraintLayout cvLabelBg;

  private CvListSelectedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cvItemIconCancel, @NonNull TextView cvLabel,
      @NonNull ConstraintLayout cvLabelBg) {
    this.rootView = rootView;
    this.cvItemIconCancel = cvItemIconCancel;
    this.cvLabel = cvLabel;
    this.cvLabelBg = cvLabelBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvListSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvListSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params; the add
    // below happens only when requested, and throws if parent is null.
    View root = inflater.inflate(R.layout.cv_list_selected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvListSelectedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a failed lookup leaves its id for the error message
      // below.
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

      // The root layout itself serves as the label background.
      ConstraintLayout cvLabelBg = (ConstraintLayout) rootView;

      // rootView is passed twice, as the root and as cvLabelBg. Both casts throw
      // ClassCastException if the root is not a ConstraintLayout.
      return new CvListSelectedItemBinding((ConstraintLayout) rootView, cvItemIconCancel, cvLabel,
          cvLabelBg);
    }
    // Only cv_item_icon_cancel or cv_label can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
