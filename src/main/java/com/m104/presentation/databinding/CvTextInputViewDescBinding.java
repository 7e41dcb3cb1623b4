/*
 * Binds the cv_text_input_view_desc layout, whose root is itself a TextView and whose only view is
 * that root. inflate builds it detached, adds it to a parent only when asked, and bind wraps it.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;

public final class CvTextInputViewDescBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView cvText;

  private CvTextInputViewDescBinding(@NonNull TextView rootView, @NonNull TextView cvText) {
    this.rootView = rootView;
    this.cvText = cvText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CvTextInputViewDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvTextInputViewDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed while attachToParent is false. With attachToParent true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.cv_text_input_view_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvTextInputViewDescBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // cvText is the root cast again rather than a child lookup, so getRoot() and cvText return the
    // same TextView. A root of any other type throws ClassCastException.
    TextView cvText = (TextView) rootView;

    return new CvTextInputViewDescBinding((TextView) rootView, cvText);
  }
}
