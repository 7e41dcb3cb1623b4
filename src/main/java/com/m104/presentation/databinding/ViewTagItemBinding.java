/*
 * Inflates or wraps the view_tag_item layout, a ConstraintLayout with a single text view exposed
 * as name. bind checks that one child directly instead of stepping through a list of ids.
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

public final class ViewTagItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  private ViewTagItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when attachToParent is true the root is added by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagItemBinding bind(@NonNull View rootView) {
      // A null result means the root has no child with id name; the thrown message carries that
      // id's full resource name.
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
          String missingId = rootView.getResources().getResourceName(R.id.name);
          throw new NullPointerException(
            "Missing required view with ID: ".concat(missingId));
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout.
      return new ViewTagItemBinding((ConstraintLayout) rootView, name);

  }
}
