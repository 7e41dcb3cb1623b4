/*
 * Holds typed references to the five required children of the item_radio_text layout, which has a
 * LinearLayout root. inflate creates the tree and hands it to bind. bind looks up each child in a
 * fixed order and either builds the holder or throws, naming the first ID it could not find. All
 * fields are final and set once in the private constructor, so a binding stays tied to the views
 * it was made from.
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

public final class ItemRadioTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconNext;

  @NonNull
  public final ImageView radioIcon;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  private ItemRadioTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView iconNext, @NonNull ImageView radioIcon, @NonNull TextView text,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconNext = iconNext;
    this.radioIcon = radioIcon;
    this.text = text;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's own LinearLayout, not the
    // parent. The parent is still passed so the root's layout attributes are turned into params
    // for that parent type.
    View root = inflater.inflate(R.layout.item_radio_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioTextBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The lookups run icon, icon_next, radio_icon, text, text2, and id always holds the ID just
    // tried. If both icon_next and text are absent, the break leaves id at icon_next, so only that
    // name appears in the message and text is never searched.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_next;
      ImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.radio_icon;
      ImageView radioIcon = ViewBindings.findChildViewById(rootView, id);
      if (radioIcon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout; binding a root of any other type fails
      // here with a ClassCastException even after every child was found.
      return new ItemRadioTextBinding((LinearLayout) rootView, icon, iconNext, radioIcon, text,
          text2);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, which makes the
    // error text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
