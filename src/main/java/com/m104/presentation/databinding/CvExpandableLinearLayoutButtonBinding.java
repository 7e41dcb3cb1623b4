/*
 * Binds a text view and its FrameLayout holder inside a LinearLayout-rooted expandable-layout
 * button. inflate creates the hierarchy and calls bind. bind resolves the text first and then the
 * holder, and fails with a NullPointerException naming the first id it could not find.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class CvExpandableLinearLayoutButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cvText;

  @NonNull
  public final FrameLayout cvTextHolder;

  private CvExpandableLinearLayoutButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cvText, @NonNull FrameLayout cvTextHolder) {
    this.rootView = rootView;
    this.cvText = cvText;
    this.cvTextHolder = cvTextHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvExpandableLinearLayoutButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvExpandableLinearLayoutButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens separately below, and a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cv_expandable_linear_layout_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvExpandableLinearLayoutButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On a failed lookup, control skips the return and id still names the absent view; if both
    // views are absent, only cv_text is reported because it is checked first.
    missingId: {
      id = R.id.cv_text;
      TextView cvText = ViewBindings.findChildViewById(rootView, id);
      if (cvText == null) {
        break missingId;
      }

      id = R.id.cv_text_holder;
      FrameLayout cvTextHolder = ViewBindings.findChildViewById(rootView, id);
      if (cvTextHolder == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout.
      return new CvExpandableLinearLayoutButtonBinding((LinearLayout) rootView, cvText,
          cvTextHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
