/*
 * Gives typed access to the spinner layout's views: a top hint, a TextView acting as the inner
 * spinner, a dropdown icon inside an input container, and a FrameLayout holding a description and
 * an error text. inflate places the layout's views directly into the supplied parent and binds
 * that parent, so the parent becomes the root. bind looks up the seven children in a fixed order
 * and builds the binding only when all are present.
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

public final class CvSpinnerViewBinding implements ViewBinding {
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

  /**
   * Declared as a TextView; if the view under this id is not one, bind throws ClassCastException
   * instead of the missing-view message.
   */
  @NonNull
  public final TextView cvInnerSpinner;

  @NonNull
  public final ConstraintLayout cvInputContainer;

  @NonNull
  public final TextView cvTopHint;

  /**
   * Private, so every instance comes from bind with all seven children found.
   */
  private CvSpinnerViewBinding(@NonNull View rootView, @NonNull TextView cvDesc,
      @NonNull FrameLayout cvDescErrContainer, @NonNull ImageView cvDropdownIcon,
      @NonNull TextView cvError, @NonNull TextView cvInnerSpinner,
      @NonNull ConstraintLayout cvInputContainer, @NonNull TextView cvTopHint) {
    this.rootView = rootView;
    this.cvDesc = cvDesc;
    this.cvDescErrContainer = cvDescErrContainer;
    this.cvDropdownIcon = cvDropdownIcon;
    this.cvError = cvError;
    this.cvInnerSpinner = cvInnerSpinner;
    this.cvInputContainer = cvInputContainer;
    this.cvTopHint = cvTopHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CvSpinnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked despite @NonNull, so a null parent fails with "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent, which is why parent is what gets bound.
    inflater.inflate(R.layout.cv_spinner_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CvSpinnerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to it. For example, if cv_desc and
    // cv_desc_err_container are found but cv_dropdown_icon is not, the four later lookups are
    // skipped and the message names cv_dropdown_icon.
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

      id = R.id.cv_inner_spinner;
      TextView cvInnerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cvInnerSpinner == null) {
        break missingId;
      }

      id = R.id.cv_input_container;
      ConstraintLayout cvInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvInputContainer == null) {
        break missingId;
      }

      id = R.id.cv_top_hint;
      TextView cvTopHint = ViewBindings.findChildViewById(rootView, id);
      if (cvTopHint == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is kept as an uncast View.
      return new CvSpinnerViewBinding(rootView, cvDesc, cvDescErrContainer, cvDropdownIcon,
          cvError, cvInnerSpinner, cvInputContainer, cvTopHint);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
