/*
 * Binds an expandable list row rooted in a LinearLayout, exposing a cancel icon, a label, a
 * selected-count TextView and a label background container. inflate turns the layout resource into
 * a view tree and passes it to bind. bind looks up three children by ID and takes the background
 * from the root view itself, then either builds the binding or throws, naming the first missing
 * ID.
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

public final class CvListItemExpandableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cvItemIconCancel;

  @NonNull
  public final TextView cvLabel;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here.
   */
  @NonNull
  public final LinearLayout cvLabelBg;

  @NonNull
  public final TextView cvSelectedCount;

  private CvListItemExpandableBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cvItemIconCancel, @NonNull TextView cvLabel,
      @NonNull LinearLayout cvLabelBg, @NonNull TextView cvSelectedCount) {
    this.rootView = rootView;
    this.cvItemIconCancel = cvItemIconCancel;
    this.cvLabel = cvLabel;
    this.cvLabelBg = cvLabelBg;
    this.cvSelectedCount = cvSelectedCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvListItemExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvListItemExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. If attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.cv_list_item_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvListItemExpandableBinding bind(@NonNull View rootView) {
    // Retains the ID of the failing lookup for the message after the labeled block.
    int id;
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

      // The label background is the root view itself, so it is cast rather than searched for among
      // the children. It therefore cannot be missing, and a root that is not a LinearLayout fails
      // here with ClassCastException.
      LinearLayout cvLabelBg = (LinearLayout) rootView;

      id = R.id.cv_selected_count;
      TextView cvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectedCount == null) {
        break missingId;
      }

      // Reached only after cancel icon, label and count were all found.
      return new CvListItemExpandableBinding((LinearLayout) rootView, cvItemIconCancel, cvLabel,
          cvLabelBg, cvSelectedCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
