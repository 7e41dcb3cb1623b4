/*
 * Wraps an item_block_org_suggestion row holding a cancel icon and a label under a LinearLayout
 * root. The inflate methods pass the new root to bind, which finds both children by id. bind then
 * either builds the binding or throws naming the first missing id.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

/**
 * A view binding class for the layout item_block_org_suggestion.xml, providing a type-safe way to
 * reference views.
 */
public final class ItemBlockOrgSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconCancel;

  @NonNull
  public final TextView label;

  /**
   * Called only from bind, so neither child reference can be null here.
   */
  private ItemBlockOrgSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconCancel, @NonNull TextView label) {
    this.rootView = rootView;
    this.iconCancel = iconCancel;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockOrgSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockOrgSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the row root; a caller asking to attach
    // must supply the parent.
    View root = inflater.inflate(R.layout.item_block_org_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockOrgSuggestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // These are the same R.id constants that ItemBlockOrgBinding resolves, minus icon_area. Each
      // lookup is scoped to this root, so equal ids in other rows do not interfere.
      id = R.id.icon_cancel;
      ImageView iconCancel = ViewBindings.findChildViewById(rootView, id);
      if (iconCancel == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemBlockOrgSuggestionBinding((LinearLayout) rootView, iconCancel, label);
    }
    // The id still holds icon_cancel or label, whichever lookup first returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
