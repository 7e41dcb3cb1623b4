/*
 * Holds the LinearLayout root of fragment_short_resume_overview and thirteen child views, two of
 * them the app's TextButtonView and TextInputView types. inflate always inflates without
 * attaching, adds the root to the parent itself if asked, and passes the root to bind. bind looks
 * up each child by id in a fixed order and builds the object only when all of them are found. The
 * first id that is missing stops the search and becomes an exception that names it. Nothing is
 * rebound later; the object only holds view references.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.m104.presentation.R;
import com.m104.presentation.customview.view.TextButtonView;
import com.m104.presentation.customview.view.TextInputView;

/**
 * Final, with a private constructor, so instances come only from bind.
 */
public final class FragmentShortResumeOverviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView avatarIcon;

  @NonNull
  public final TextButtonView buttonLicense;

  @NonNull
  public final TextButtonView buttonLocal;

  @NonNull
  public final ImageView deerImageView;

  @NonNull
  public final TextView fillWorkShiftActionTextView;

  @NonNull
  public final ConstraintLayout fillWorkShiftConstraintLayout;

  @NonNull
  public final TextView fillWorkShiftTitleTextView;

  @NonNull
  public final TextView idPersonalNameField;

  @NonNull
  public final MaterialCardView idPictureCardview;

  @NonNull
  public final TextView idPictureErrorField;

  @NonNull
  public final TextInputView inputAddress;

  @NonNull
  public final TextInputView inputPhone;

  @NonNull
  public final LinearLayout inputPhoneLayout;

  /**
   * Receives views that bind has already checked for null; the arguments are positional, and with
   * several TextViews the order must match the call in bind.
   */
  private FragmentShortResumeOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView avatarIcon, @NonNull TextButtonView buttonLicense,
      @NonNull TextButtonView buttonLocal, @NonNull ImageView deerImageView,
      @NonNull TextView fillWorkShiftActionTextView,
      @NonNull ConstraintLayout fillWorkShiftConstraintLayout,
      @NonNull TextView fillWorkShiftTitleTextView, @NonNull TextView idPersonalNameField,
      @NonNull MaterialCardView idPictureCardview, @NonNull TextView idPictureErrorField,
      @NonNull TextInputView inputAddress, @NonNull TextInputView inputPhone,
      @NonNull LinearLayout inputPhoneLayout) {
    this.rootView = rootView;
    this.avatarIcon = avatarIcon;
    this.buttonLicense = buttonLicense;
    this.buttonLocal = buttonLocal;
    this.deerImageView = deerImageView;
    this.fillWorkShiftActionTextView = fillWorkShiftActionTextView;
    this.fillWorkShiftConstraintLayout = fillWorkShiftConstraintLayout;
    this.fillWorkShiftTitleTextView = fillWorkShiftTitleTextView;
    this.idPersonalNameField = idPersonalNameField;
    this.idPictureCardview = idPictureCardview;
    this.idPictureErrorField = idPictureErrorField;
    this.inputAddress = inputAddress;
    this.inputPhone = inputPhone;
    this.inputPhoneLayout = inputPhoneLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortResumeOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no LayoutParams from one until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortResumeOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the returned View is the layout root itself. With true, inflate would
    // return parent and bind would search the wrong view. Parent is still given so the root's
    // layout params are resolved against it.
    View root = inflater.inflate(R.layout.fragment_short_resume_overview, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookup runs here as for callers who bind a view they inflated themselves.
    return bind(root);
  }

  @NonNull
  public static FragmentShortResumeOverviewBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its resource name.
    int id;
    // id is updated before every lookup, so on a break it holds exactly the id that was not found.
    missingId: {
      id = R.id.avatar_icon;
      // findChildViewById searches only the children of rootView, so the root itself never
      // matches. A found view of an incompatible type fails with ClassCastException at this
      // assignment.
      AppCompatImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.button_license;
      TextButtonView buttonLicense = ViewBindings.findChildViewById(rootView, id);
      if (buttonLicense == null) {
        break missingId;
      }

      id = R.id.button_local;
      TextButtonView buttonLocal = ViewBindings.findChildViewById(rootView, id);
      if (buttonLocal == null) {
        break missingId;
      }

      // Checks run top to bottom. If deer_imageView and input_phone were both absent, only
      // deer_imageView would be reported.
      id = R.id.deer_imageView;
      ImageView deerImageView = ViewBindings.findChildViewById(rootView, id);
      if (deerImageView == null) {
        break missingId;
      }

      id = R.id.fill_work_shift_action_textView;
      TextView fillWorkShiftActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (fillWorkShiftActionTextView == null) {
        break missingId;
      }

      id = R.id.fill_work_shift_constraintLayout;
      ConstraintLayout fillWorkShiftConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (fillWorkShiftConstraintLayout == null) {
        break missingId;
      }

      id = R.id.fill_work_shift_title_textView;
      TextView fillWorkShiftTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fillWorkShiftTitleTextView == null) {
        break missingId;
      }

      id = R.id.id_personal_name_field;
      TextView idPersonalNameField = ViewBindings.findChildViewById(rootView, id);
      if (idPersonalNameField == null) {
        break missingId;
      }

      id = R.id.id_picture_cardview;
      MaterialCardView idPictureCardview = ViewBindings.findChildViewById(rootView, id);
      if (idPictureCardview == null) {
        break missingId;
      }

      id = R.id.id_picture_error_field;
      TextView idPictureErrorField = ViewBindings.findChildViewById(rootView, id);
      if (idPictureErrorField == null) {
        break missingId;
      }

      id = R.id.input_address;
      TextInputView inputAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputAddress == null) {
        break missingId;
      }

      id = R.id.input_phone;
      TextInputView inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.input_phone_layout;
      LinearLayout inputPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here even when
      // every child exists.
      return new FragmentShortResumeOverviewBinding((LinearLayout) rootView, avatarIcon,
          buttonLicense, buttonLocal, deerImageView, fillWorkShiftActionTextView,
          fillWorkShiftConstraintLayout, fillWorkShiftTitleTextView, idPersonalNameField,
          idPictureCardview, idPictureErrorField, inputAddress, inputPhone, inputPhoneLayout);
    }
    // Reached only after a break. getResourceName turns the numeric id into the package:type/entry
    // form, such as an entry ending in id/input_phone when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind never hand out a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
