/*
 * Binds the one-text header item, a ConstraintLayout that holds a single left-hand TextView.
 * inflate delegates to bind, and bind throws with the ID's resource name if left_text is absent.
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

public final class HeaderItem1TextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leftText;

  /**
   * Called only from bind after left_text was found, so leftText is never null.
   */
  private HeaderItem1TextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView leftText) {
    this.rootView = rootView;
    this.leftText = leftText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderItem1TextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderItem1TextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. Attaching is done by addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.header_item_1_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderItem1TextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout causes a ClassCastException here, after the child
      // lookup has passed.
      return new HeaderItem1TextBinding((ConstraintLayout) rootView, leftText);
    }
    // Reached only when left_text was not found; id still holds that ID, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
