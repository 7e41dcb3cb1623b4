/*
 * Gives typed access to the five views of the cv_list_item_subitem layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and pass the root to bind. bind resolves
 * every required child by id and fails fast with the id's resource name when one is absent. A
 * binding is built only once all lookups succeed, so its fields are never null.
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

public final class CvListItemSubitemBinding implements ViewBinding {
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

  @NonNull
  public final View cvSeparateLine;

  private CvListItemSubitemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cvItemIconCancel, @NonNull TextView cvLabel,
      @NonNull LinearLayout cvLabelBg, @NonNull TextView cvSelectedCount,
      @NonNull View cvSeparateLine) {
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
  public static CvListItemSubitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvListItemSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The view is added below only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.cv_list_item_subitem, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvListItemSubitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id still names the view that was
      // missing.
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new CvListItemSubitemBinding((LinearLayout) rootView, cvItemIconCancel, cvLabel,
          cvLabelBg, cvSelectedCount, cvSeparateLine);
    }
    // getResourceName returns the package:type/entry form, so a missing cv_label gives a message
    // ending in id/cv_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
