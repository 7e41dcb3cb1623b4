/*
 * Binds one major selection item: a ConstraintLayout root holding an icon and a text view. inflate
 * creates the layout and hands its root to bind. bind looks up both children in order and either
 * builds the binding or throws NullPointerException naming the first id it could not find.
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

public final class LayoutSelectMajorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView majorIconImageView;

  @NonNull
  public final TextView majorTextView;

  private LayoutSelectMajorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView majorIconImageView, @NonNull TextView majorTextView) {
    this.rootView = rootView;
    this.majorIconImageView = majorIconImageView;
    this.majorTextView = majorTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectMajorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectMajorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true, addView attaches the root
    // and parent must be non-null.
    View root = inflater.inflate(R.layout.layout_select_major_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectMajorItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The icon is checked first. If both views are missing, the message names major_icon_imageView
    // and the text view is never searched.
    missingId: {
      id = R.id.major_icon_imageView;
      ImageView majorIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (majorIconImageView == null) {
        break missingId;
      }

      id = R.id.major_textView;
      TextView majorTextView = ViewBindings.findChildViewById(rootView, id);
      if (majorTextView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another type throws ClassCastException after
      // both lookups succeed.
      return new LayoutSelectMajorItemBinding((ConstraintLayout) rootView, majorIconImageView,
          majorTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
