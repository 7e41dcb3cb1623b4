/*
 * Binds the item_apply_cover_letter_header layout, a LinearLayout root with two text views,
 * add_text and text. The inflate overloads inflate the layout and delegate to bind. bind resolves
 * both ids and throws a NullPointerException naming the first id it cannot find.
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

public final class ItemApplyCoverLetterHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView text;

  private ItemApplyCoverLetterHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addText, @NonNull TextView text) {
    this.rootView = rootView;
    this.addText = addText;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyCoverLetterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyCoverLetterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout root rather than
    // the parent, which is what bind needs. Attaching is done manually, and a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_apply_cover_letter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyCoverLetterHeaderBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // add_text is checked before text, so if both are missing the exception names add_text.
    missingId: {
      id = R.id.add_text;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemApplyCoverLetterHeaderBinding((LinearLayout) rootView, addText, text);
    }
    // getResourceName turns the numeric id that failed into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
