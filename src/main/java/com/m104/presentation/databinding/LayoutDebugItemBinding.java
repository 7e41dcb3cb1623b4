/*
 * Gives typed access to a debug entry row rooted at a ConstraintLayout, with an icon, a title and
 * a content text. Callers either inflate the layout through one of the inflate overloads or pass
 * an existing view to bind; both paths end in bind. bind checks the required children one at a
 * time and returns a holder only when every check passes. Otherwise it throws a
 * NullPointerException with the full resource name of the first missing child.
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

public final class LayoutDebugItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView debugIconImageView;

  @NonNull
  public final TextView debugItemContentTextView;

  @NonNull
  public final TextView debugItemTitleTextView;

  /**
   * Reached only from bind, so all three view fields are non-null for the whole life of the
   * object.
   */
  private LayoutDebugItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView debugIconImageView, @NonNull TextView debugItemContentTextView,
      @NonNull TextView debugItemTitleTextView) {
    this.rootView = rootView;
    this.debugIconImageView = debugIconImageView;
    this.debugItemContentTextView = debugItemContentTextView;
    this.debugItemTitleTextView = debugItemTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDebugItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDebugItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout parameters come from parent while attachment
    // stays under the caller's control.
    View root = inflater.inflate(R.layout.layout_debug_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDebugItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this fixed order, icon, then content, then title, and that order
      // decides which ID is reported when several children are missing.
      id = R.id.debug_icon_imageView;
      ImageView debugIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (debugIconImageView == null) {
        break missingId;
      }

      id = R.id.debug_item_content_textView;
      TextView debugItemContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (debugItemContentTextView == null) {
        break missingId;
      }

      id = R.id.debug_item_title_textView;
      TextView debugItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (debugItemTitleTextView == null) {
        break missingId;
      }

      // The cast assumes that the layout's root is a ConstraintLayout; a root of any other type
      // would fail here with a ClassCastException even after all three children were found.
      return new LayoutDebugItemBinding((ConstraintLayout) rootView, debugIconImageView,
          debugItemContentTextView, debugItemTitleTextView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
