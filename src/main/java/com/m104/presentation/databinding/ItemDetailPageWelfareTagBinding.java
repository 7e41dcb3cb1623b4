/*
 * Binds a layout whose single view is a TextSelectionTextView and exposes it as both the root and
 * label, so the two fields always hold the same object.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;
import com.m104.presentation.view.TextSelectionTextView;

public final class ItemDetailPageWelfareTagBinding implements ViewBinding {
  @NonNull
  private final TextSelectionTextView rootView;

  @NonNull
  public final TextSelectionTextView label;

  private ItemDetailPageWelfareTagBinding(@NonNull TextSelectionTextView rootView,
      @NonNull TextSelectionTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public TextSelectionTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailPageWelfareTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailPageWelfareTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the TextSelectionTextView. Attaching to
    // parent happens by hand and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_detail_page_welfare_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailPageWelfareTagBinding bind(@NonNull View rootView) {
    // Checked at run time, since the annotation alone does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the label; a root of any other type makes this cast throw
    // ClassCastException.
    TextSelectionTextView label = (TextSelectionTextView) rootView;

    return new ItemDetailPageWelfareTagBinding((TextSelectionTextView) rootView, label);
  }
}
