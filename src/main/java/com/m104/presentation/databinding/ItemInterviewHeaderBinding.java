/*
 * Wraps a layout whose root is a single TextView and gives typed access to it; both inflate
 * overloads end in bind.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;

public final class ItemInterviewHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private ItemInterviewHeaderBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the row detached, with no parent, so layout attributes on the XML root have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; if attachToParent is true and the parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_interview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterviewHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself, so text and getRoot() return one object; a root that is
    // not a TextView throws ClassCastException.
    TextView text = (TextView) rootView;

    return new ItemInterviewHeaderBinding((TextView) rootView, text);
  }
}
