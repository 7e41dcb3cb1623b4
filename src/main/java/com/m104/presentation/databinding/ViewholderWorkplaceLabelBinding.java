/*
 * Binds the viewholder_workplace_label layout, rooted at a LinearLayout, to its label and link
 * TextViews. The inflate overloads inflate the layout, optionally add it to a parent, and hand the
 * root to bind. bind resolves both children or throws an exception naming the one that is missing.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ViewholderWorkplaceLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTvLabel;

  @NonNull
  public final TextView idTvLink;

  private ViewholderWorkplaceLabelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idTvLabel, @NonNull TextView idTvLink) {
    this.rootView = rootView;
    this.idTvLabel = idTvLabel;
    this.idTvLink = idTvLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderWorkplaceLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderWorkplaceLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens in the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.viewholder_workplace_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderWorkplaceLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run label first, then link; if the label is missing, the link is never searched
      // and the error names the label id.
      id = R.id.id_tv_label;
      TextView idTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (idTvLabel == null) {
        break missingId;
      }

      id = R.id.id_tv_link;
      TextView idTvLink = ViewBindings.findChildViewById(rootView, id);
      if (idTvLink == null) {
        break missingId;
      }

      return new ViewholderWorkplaceLabelBinding((LinearLayout) rootView, idTvLabel, idTvLink);
    }
    // Converts the id still held in id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
