/*
 * Wraps an item_block_org row: the inflate methods create it and hand the root to bind. bind
 * resolves an icon area, a cancel icon and a label in that order and fails fast on the first
 * missing one. The binding keeps those references in final fields for callers to read without
 * further lookups.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

/**
 * A view binding class for the layout item_block_org.xml, providing a type-safe way to reference
 * views.
 */
public final class ItemBlockOrgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout iconArea;

  @NonNull
  public final ImageView iconCancel;

  @NonNull
  public final TextView label;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ItemBlockOrgBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout iconArea,
      @NonNull ImageView iconCancel, @NonNull TextView label) {
    this.rootView = rootView;
    this.iconArea = iconArea;
    this.iconCancel = iconCancel;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Adding happens
    // separately and only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_block_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockOrgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // The lookup order below fixes which id is reported if several views are absent: icon_area
      // is checked first.
      id = R.id.icon_area;
      FrameLayout iconArea = ViewBindings.findChildViewById(rootView, id);
      if (iconArea == null) {
        break missingId;
      }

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

      // The root is assumed to be a ConstraintLayout; a different root class throws
      // ClassCastException.
      return new ItemBlockOrgBinding((ConstraintLayout) rootView, iconArea, iconCancel, label);
    }
    // The id is turned into its resource name so the exception message reads as an entry name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
