/*
 * Wraps a header layout whose root is a LinearLayout and exposes its one required TextView,
 * cvText, as a final field. Callers get an instance in one of two ways: inflate builds the view
 * tree from the layout resource and passes it to bind, or bind is called on a view tree that
 * already exists. bind looks up the child by ID and throws if it is absent, so a finished binding
 * never holds a null view.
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

public final class CvFilterSuggestionListItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cvText;

  private CvFilterSuggestionListItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cvText) {
    this.rootView = rootView;
    this.cvText = cvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvFilterSuggestionListItemHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvFilterSuggestionListItemHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take the root's layout parameters from it, while attaching
    // is handled separately below. When attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.cv_filter_suggestion_list_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvFilterSuggestionListItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup returns null, control breaks out of this block. id then still holds the ID
    // that failed, and the exception below names it.
    missingId: {
      id = R.id.cv_text;
      TextView cvText = ViewBindings.findChildViewById(rootView, id);
      if (cvText == null) {
        break missingId;
      }

      return new CvFilterSuggestionListItemHeaderBinding((LinearLayout) rootView, cvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
