/*
 * Binds the cv_radio_group_picker_view layout into an existing parent. inflate adds the layout's
 * views directly under parent and then binds parent itself as the root. The binding's root is
 * therefore the caller's view, not one created by the layout, and every inflate needs a parent.
 * bind requires all five views: a FlexboxLayout group plus a container and description, error and
 * hint texts.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.m104.presentation.R;

public final class CvRadioGroupPickerViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent the caller supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cvDesc;

  @NonNull
  public final FrameLayout cvDescErrContainer;

  @NonNull
  public final TextView cvError;

  @NonNull
  public final TextView cvHint;

  @NonNull
  public final FlexboxLayout cvRadioGroup;

  private CvRadioGroupPickerViewBinding(@NonNull View rootView, @NonNull TextView cvDesc,
      @NonNull FrameLayout cvDescErrContainer, @NonNull TextView cvError, @NonNull TextView cvHint,
      @NonNull FlexboxLayout cvRadioGroup) {
    this.rootView = rootView;
    this.cvDesc = cvDesc;
    this.cvDescErrContainer = cvDescErrContainer;
    this.cvError = cvError;
    this.cvHint = cvHint;
    this.cvRadioGroup = cvRadioGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CvRadioGroupPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, before any inflation, because the layout can only be attached to a
    // real parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the new views become parent's children,
    // where bind can find them.
    inflater.inflate(R.layout.cv_radio_group_picker_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CvRadioGroupPickerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before the lookup means a break leaves the absent view's id for the message.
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

      id = R.id.cv_radio_group;
      FlexboxLayout cvRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (cvRadioGroup == null) {
        break missingId;
      }

      // The root is not cast, but findChildViewById only searches a ViewGroup, so a root that is
      // not a ViewGroup fails at the first lookup.
      return new CvRadioGroupPickerViewBinding(rootView, cvDesc, cvDescErrContainer, cvError,
          cvHint, cvRadioGroup);
    }
    // The message names whichever of the five ids failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
