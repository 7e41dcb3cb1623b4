/*
 * Binds the item_search_ad_addon_long layout: a ConstraintLayout root with a desc text, an icon
 * image, a BoldTextView title and three guidelines. Both inflate overloads funnel into bind, which
 * looks up the six children in field order and builds the binding only when all are present. It
 * shares the desc, icon and title ids with the short addon layout, but it also requires the
 * guidelines and a bold title, so the two bindings cannot stand in for each other on the same
 * view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.view.BoldTextView;

public final class ItemSearchAdAddonLongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  /**
   * The guidelines are ConstraintLayout helpers, yet bind still requires them; removing
   * guideline_bottom, guideline_start or guideline_top from the layout makes bind throw even if no
   * text or image changed.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final BoldTextView title;

  private ItemSearchAdAddonLongBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull ImageView icon, @NonNull BoldTextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.guidelineBottom = guidelineBottom;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAdAddonLongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAdAddonLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; with inflate(inflater) the parent is null and
    // attachToParent is false, so the view returns unattached.
    View root = inflater.inflate(R.layout.item_search_ad_addon_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAdAddonLongBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order decides the report: with guideline_top and title both missing, the break happens at
    // guideline_top, so that name appears in the exception.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      // The title must be a BoldTextView; a plain TextView with this id makes the assignment throw
      // ClassCastException.
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all six lookups; the root must be a ConstraintLayout or the cast
      // throws.
      return new ItemSearchAdAddonLongBinding((ConstraintLayout) rootView, desc, guidelineBottom,
          guidelineStart, guidelineTop, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
