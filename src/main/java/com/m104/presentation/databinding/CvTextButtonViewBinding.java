/*
 * Binds the cv_text_button_view layout to seven typed child views: description, error, hint and
 * inner text views, a dropdown icon, and two containers. Unlike the detached inflaters, its only
 * inflate adds the layout's views under a caller-supplied parent and then binds that parent, so
 * the parent becomes the root. bind looks up each child by ID in a fixed order and fails on the
 * first one that is absent.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class CvTextButtonViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cvDesc;

  @NonNull
  public final FrameLayout cvDescErrContainer;

  @NonNull
  public final ImageView cvDropdownIcon;

  @NonNull
  public final TextView cvError;

  @NonNull
  public final TextView cvHint;

  @NonNull
  public final TextView cvInnerText;

  @NonNull
  public final ConstraintLayout cvInputContainer;

  private CvTextButtonViewBinding(@NonNull View rootView, @NonNull TextView cvDesc,
      @NonNull FrameLayout cvDescErrContainer, @NonNull ImageView cvDropdownIcon,
      @NonNull TextView cvError, @NonNull TextView cvHint, @NonNull TextView cvInnerText,
      @NonNull ConstraintLayout cvInputContainer) {
    this.rootView = rootView;
    this.cvDesc = cvDesc;
    this.cvDescErrContainer = cvDescErrContainer;
    this.cvDropdownIcon = cvDropdownIcon;
    this.cvError = cvError;
    this.cvHint = cvHint;
    this.cvInnerText = cvInnerText;
    this.cvInputContainer = cvInputContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CvTextButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because it both receives the layout's views and is the view bind
    // searches, so this binding has no detached variant.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent. Its return value is not used, because bind
    // searches parent instead.
    inflater.inflate(R.layout.cv_text_button_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CvTextButtonViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and break leaves the
    // block, id still holds the ID that was missing.
    missingId: {
      id = R.id.cv_desc;
      TextView cvDesc = ViewBindings.findChildViewById(rootView, id);
      if (cvDesc == null) {
        break missingId;
      }

      id = R.id.cv_desc_err_container;
      FrameLayout cvDescErrContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvDescErrContainer == null) {
        break missingId;
      }

      id = R.id.cv_dropdown_icon;
      ImageView cvDropdownIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvDropdownIcon == null) {
        break missingId;
      }

      id = R.id.cv_error;
      TextView cvError = ViewBindings.findChildViewById(rootView, id);
      if (cvError == null) {
        break missingId;
      }

      id = R.id.cv_hint;
      TextView cvHint = ViewBindings.findChildViewById(rootView, id);
      if (cvHint == null) {
        break missingId;
      }

      id = R.id.cv_inner_text;
      TextView cvInnerText = ViewBindings.findChildViewById(rootView, id);
      if (cvInnerText == null) {
        break missingId;
      }

      id = R.id.cv_input_container;
      ConstraintLayout cvInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvInputContainer == null) {
        break missingId;
      }

      return new CvTextButtonViewBinding(rootView, cvDesc, cvDescErrContainer, cvDropdownIcon,
          cvError, cvHint, cvInnerText, cvInputContainer);
    }
    // Example: if cv_desc, cv_desc_err_container, cv_dropdown_icon and cv_error are found but
    // cv_hint is not, id holds R.id.cv_hint here. The message names that resource, and
    // cv_inner_text and cv_input_container are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
