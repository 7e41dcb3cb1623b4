/*
 * Binds the icon dialog layout, whose root is a ConstraintLayout, to its title and content texts,
 * its icon, a close icon, a LinearLayout button container, and left and right TextView buttons.
 * Both inflate methods end in bind, which checks the seven ids in a fixed order. bind returns a
 * binding only when all seven resolve and otherwise throws, naming the first one missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class LayoutIconDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final ImageView iconImageView;

  /**
   * Typed as TextView, not Button. The lookup in bind casts to this type, so a view under
   * left_button that is not a TextView would fail there with ClassCastException.
   */
  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Invoked only from bind after every lookup succeeded, so all seven fields are non-null.
   */
  private LayoutIconDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull ImageView closeButton,
      @NonNull TextView contentTextView, @NonNull ImageView iconImageView,
      @NonNull TextView leftButton, @NonNull TextView rightButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.closeButton = closeButton;
    this.contentTextView = contentTextView;
    this.iconImageView = iconImageView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment; the caller must add getRoot to a container.
   */
  @NonNull
  public static LayoutIconDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent so the root gets layout params from it, but attaches only when
   * attachToParent is true. A null parent in that case throws at addView.
   */
  @NonNull
  public static LayoutIconDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_icon_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIconDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id still set to that view. For example, if button_container
    // and close_button are found but content_textView is not, id is left as R.id.content_textView
    // and the last four lookups are skipped.
    missingId: {
      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_textView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.icon_imageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.left_button;
      TextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      TextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven children exist.
      return new LayoutIconDialogFragmentBinding((ConstraintLayout) rootView, buttonContainer,
          closeButton, contentTextView, iconImageView, leftButton, rightButton, titleTextView);
    }
    // The failing integer becomes its resource name so the exception states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
