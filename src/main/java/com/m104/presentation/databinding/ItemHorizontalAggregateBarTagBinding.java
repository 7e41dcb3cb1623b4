/*
 * Binds the aggregate bar tag item, a LinearLayout holding a CardView for the colour swatch and a
 * TextView for the tag text. inflate creates the layout and calls bind, which finds both children
 * by id, tag_color first, and throws naming the first one that is absent.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ItemHorizontalAggregateBarTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView tagColor;

  @NonNull
  public final TextView tagLabel;

  private ItemHorizontalAggregateBarTagBinding(@NonNull LinearLayout rootView,
      @NonNull CardView tagColor, @NonNull TextView tagLabel) {
    this.rootView = rootView;
    this.tagColor = tagColor;
    this.tagLabel = tagLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalAggregateBarTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalAggregateBarTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps the returned view as the item root for
    // bind; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_horizontal_aggregate_bar_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalAggregateBarTagBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so when both children are missing the message names
    // tag_color, because the first failed lookup breaks out and tag_label is never tried.
    missingId: {
      id = R.id.tag_color;
      CardView tagColor = ViewBindings.findChildViewById(rootView, id);
      if (tagColor == null) {
        break missingId;
      }

      id = R.id.tag_label;
      TextView tagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException after both lookups
      // have succeeded.
      return new ItemHorizontalAggregateBarTagBinding((LinearLayout) rootView, tagColor, tagLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
