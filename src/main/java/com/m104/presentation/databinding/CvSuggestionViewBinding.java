/*
 * Gives typed access to the suggestion layout's views: a label, content and description texts, a
 * TextView used as a button, and a ProgressBar. inflate adds the layout's views directly into the
 * supplied parent and binds that parent, so getRoot returns the caller's container. bind finds the
 * five children in a fixed order and throws on the first one missing.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class CvSuggestionViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cvButton;

  @NonNull
  public final TextView cvContent;

  @NonNull
  public final TextView cvDesc;

  /**
   * Typed as ProgressBar; a view of another type under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ProgressBar cvIndeterminateBar;

  @NonNull
  public final TextView cvLabel;

  private CvSuggestionViewBinding(@NonNull View rootView, @NonNull TextView cvButton,
      @NonNull TextView cvContent, @NonNull TextView cvDesc,
      @NonNull ProgressBar cvIndeterminateBar, @NonNull TextView cvLabel) {
    this.rootView = rootView;
    this.cvButton = cvButton;
    this.cvContent = cvContent;
    this.cvDesc = cvDesc;
    this.cvIndeterminateBar = cvIndeterminateBar;
    this.cvLabel = cvLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CvSuggestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked despite @NonNull, so a null parent fails with "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so parent is handed to bind as the
    // root.
    inflater.inflate(R.layout.cv_suggestion_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CvSuggestionViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id left at it. For example, if only cv_label is missing, the
    // four earlier lookups succeed and the message names cv_label.
    missingId: {
      id = R.id.cv_button;
      TextView cvButton = ViewBindings.findChildViewById(rootView, id);
      if (cvButton == null) {
        break missingId;
      }

      id = R.id.cv_content;
      TextView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.cv_desc;
      TextView cvDesc = ViewBindings.findChildViewById(rootView, id);
      if (cvDesc == null) {
        break missingId;
      }

      id = R.id.cv_indeterminate_bar;
      ProgressBar cvIndeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (cvIndeterminateBar == null) {
        break missingId;
      }

      id = R.id.cv_label;
      TextView cvLabel = ViewBindings.findChildViewById(rootView, id);
      if (cvLabel == null) {
        break missingId;
      }

      // Reached only when all five children were found; the root stays an uncast View.
      return new CvSuggestionViewBinding(rootView, cvButton, cvContent, cvDesc, cvIndeterminateBar,
          cvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
