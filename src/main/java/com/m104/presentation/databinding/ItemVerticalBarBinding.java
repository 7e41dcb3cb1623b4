/*
 * Wraps the item_vertical_bar layout in typed view references: inflate builds the view tree, and
 * bind finds the five required children under the root. bind passes them, with the root cast to
 * LinearLayout, to the private constructor. An instance exists only when every child was found, so
 * callers can read the public final fields without null checks and keep the binding as long as
 * they keep its views.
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

public final class ItemVerticalBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final View emptySpace;

  @NonNull
  public final TextView itemLabel;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView percentLabel;

  private ItemVerticalBarBinding(@NonNull LinearLayout rootView, @NonNull View bar,
      @NonNull View emptySpace, @NonNull TextView itemLabel, @NonNull TextView label,
      @NonNull TextView percentLabel) {
    this.rootView = rootView;
    this.bar = bar;
    this.emptySpace = emptySpace;
    this.itemLabel = itemLabel;
    this.label = label;
    this.percentLabel = percentLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerticalBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that inflate returns the layout's own root, which bind
    // needs. When attachToParent is true the root is added afterwards, and parent must then be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_vertical_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup, so the first absent child breaks out with id
    // still naming it; e.g. a missing label leaves id as R.id.label for the message below.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.empty_space;
      View emptySpace = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace == null) {
        break missingId;
      }

      id = R.id.item_label;
      TextView itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.percent_label;
      TextView percentLabel = ViewBindings.findChildViewById(rootView, id);
      if (percentLabel == null) {
        break missingId;
      }

      return new ItemVerticalBarBinding((LinearLayout) rootView, bar, emptySpace, itemLabel, label,
          percentLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
