/*
 * Binds the viewholder_workplace_warning_item layout, a FrameLayout root holding one label
 * TextView, and exposes that label and the root. The inflate overloads all end in bind, which
 * either returns the binding or throws an exception naming the missing label id.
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

public final class ViewholderWorkplaceWarningItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView idTvLabel;

  private ViewholderWorkplaceWarningItemBinding(@NonNull FrameLayout rootView,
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
  public static ViewholderWorkplaceWarningItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderWorkplaceWarningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here; adding the root happens only in the branch below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_workplace_warning_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderWorkplaceWarningItemBinding bind(@NonNull View rootView) {
    // Set before the lookup so the error path after the block can report which id failed.
    int id;
    missingId: {
      id = R.id.id_tv_label;
      TextView idTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (idTvLabel == null) {
        break missingId;
      }

      return new ViewholderWorkplaceWarningItemBinding((FrameLayout) rootView, idTvLabel);
    }
    // Produces the package:type/entry form of the id, so the message names the resource entry
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
