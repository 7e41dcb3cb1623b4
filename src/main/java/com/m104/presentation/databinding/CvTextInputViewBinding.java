/*
 * Binds the cv_text_input_view layout, which exposes a single Material TextInputEditText. inflate
 * adds the layout's views under the given parent, and bind then searches that parent for
 * cv_inner_edit_text, throwing with the resource name if it is absent.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.m104.presentation.R;

public final class CvTextInputViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText cvInnerEditText;

  private CvTextInputViewBinding(@NonNull View rootView,
      @NonNull TextInputEditText cvInnerEditText) {
    this.rootView = rootView;
    this.cvInnerEditText = cvInnerEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CvTextInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because it both receives the inflated views and becomes the binding
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cv_text_input_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CvTextInputViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_inner_edit_text;
      TextInputEditText cvInnerEditText = ViewBindings.findChildViewById(rootView, id);
      if (cvInnerEditText == null) {
        break missingId;
      }

      return new CvTextInputViewBinding(rootView, cvInnerEditText);
    }
    // This is reached only when the single lookup failed, so id still holds
    // R.id.cv_inner_edit_text, the only ID this binding checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
