/*
 * Binds the view_error layout, whose ConstraintLayout root holds an error_message TextView. bind
 * finds the text view by id, throws with its resource name if it is missing, and otherwise exposes
 * the root under both getRoot and loadError.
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

public final class ViewErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ConstraintLayout loadError;

  private ViewErrorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorMessage,
      @NonNull ConstraintLayout loadError) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.loadError = loadError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand, so attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.view_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // loadError is the root itself, so it and getRoot refer to the same view, and the cast
      // requires the root to be a ConstraintLayout.
      ConstraintLayout loadError = (ConstraintLayout) rootView;

      return new ViewErrorBinding((ConstraintLayout) rootView, errorMessage, loadError);
    }
    // Reached only when error_message was not found, since id is last set to that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
