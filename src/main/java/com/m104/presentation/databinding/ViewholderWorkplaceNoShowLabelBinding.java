/*
 * Binds the viewholder_workplace_no_show_label layout, a FrameLayout root with one label TextView.
 * inflate creates the view and optionally attaches it. bind then resolves the label by id or
 * throws an exception naming it.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ViewholderWorkplaceNoShowLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView idTvLabel;

  private ViewholderWorkplaceNoShowLabelBinding(@NonNull FrameLayout rootView,
      @NonNull TextView idTvLabel) {
    this.rootView = rootView;
    this.idTvLabel = idTvLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderWorkplaceNoShowLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderWorkplaceNoShowLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the parent only shapes layout params; a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_workplace_no_show_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderWorkplaceNoShowLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_tv_label;
      // Searches the root's descendants; a null result means the layout lacks the label, and
      // control jumps to the exception.
      TextView idTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (idTvLabel == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if the root is some other view type.
      return new ViewholderWorkplaceNoShowLabelBinding((FrameLayout) rootView, idTvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
