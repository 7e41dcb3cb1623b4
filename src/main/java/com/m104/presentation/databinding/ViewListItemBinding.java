/*
 * Binds a list row whose LinearLayout root holds a single autocomplete text label. inflate creates
 * the row and hands it to bind, which finds the label by id and throws a NullPointerException
 * naming that id if the layout lacks it.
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

public final class ViewListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autocompleteText;

  private ViewListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView autocompleteText) {
    this.rootView = rootView;
    this.autocompleteText = autocompleteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent gives layout params only; attaching below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemBinding bind(@NonNull View rootView) {
    // A break jumps to the error path with id still set, so the message names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.autocompleteText;
      TextView autocompleteText = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewListItemBinding((LinearLayout) rootView, autocompleteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
