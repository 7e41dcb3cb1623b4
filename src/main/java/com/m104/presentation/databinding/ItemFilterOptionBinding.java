/*
 * Binds item_filter_option, a LinearLayout root holding two TextViews with ids item_filter_content
 * and item_filter_label. inflate builds the tree and delegates to bind, which finds both children
 * and throws a NullPointerException naming the first id that is missing. A returned binding
 * therefore never has a null field.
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

public final class ItemFilterOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemFilterContent;

  @NonNull
  public final TextView itemFilterLabel;

  /**
   * Content comes before label in the parameters. Both are TextView, so swapping the arguments
   * would compile but mix up the two fields.
   */
  private ItemFilterOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemFilterContent, @NonNull TextView itemFilterLabel) {
    this.rootView = rootView;
    this.itemFilterContent = itemFilterContent;
    this.itemFilterLabel = itemFilterLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the LinearLayout root is returned. Attaching to parent is done
    // by hand and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterOptionBinding bind(@NonNull View rootView) {
    int id;
    // Content is looked up first, so when both views are absent the message names
    // item_filter_content.
    missingId: {
      id = R.id.item_filter_content;
      TextView itemFilterContent = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterContent == null) {
        break missingId;
      }

      id = R.id.item_filter_label;
      TextView itemFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterLabel == null) {
        break missingId;
      }

      return new ItemFilterOptionBinding((LinearLayout) rootView, itemFilterContent, itemFilterLabel);
    }
    // Only reached through a break; turns the numeric id left by the failed lookup into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
