/*
 * Binds the item_user_option layout: a ConstraintLayout root holding title, hint and new-label
 * TextViews, an icon ImageView and a badge view. inflate builds the tree and forwards it to bind,
 * which resolves the five children by id in a fixed order and throws naming the first one absent.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ItemUserOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frontView;

  @NonNull
  public final TextView optionHintTextView;

  @NonNull
  public final ImageView optionIconImageView;

  @NonNull
  public final TextView optionNewTextView;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View optionRedDotBadgeView;

  @NonNull
  public final TextView optionTitleTextView;

  private ItemUserOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frontView, @NonNull TextView optionHintTextView,
      @NonNull ImageView optionIconImageView, @NonNull TextView optionNewTextView,
      @NonNull View optionRedDotBadgeView, @NonNull TextView optionTitleTextView) {
    this.rootView = rootView;
    this.frontView = frontView;
    this.optionHintTextView = optionHintTextView;
    this.optionIconImageView = optionIconImageView;
    this.optionNewTextView = optionNewTextView;
    this.optionRedDotBadgeView = optionRedDotBadgeView;
    this.optionTitleTextView = optionTitleTextView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but the inflater does not attach. The check below attaches
    // only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_user_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserOptionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; `id` holds the one reported if missing.
    int id;
    missingId: {
      // frontView is the root itself, not a child. This cast runs before any lookup, so a
      // non-ConstraintLayout root throws ClassCastException before any missing view is reported.
      ConstraintLayout frontView = (ConstraintLayout) rootView;

      // Each step stores its id first, so a break leaves id naming the view that was not found.
      id = R.id.option_hint_textView;
      TextView optionHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionHintTextView == null) {
        break missingId;
      }

      id = R.id.option_icon_imageView;
      ImageView optionIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionIconImageView == null) {
        break missingId;
      }

      id = R.id.option_new_textView;
      TextView optionNewTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionNewTextView == null) {
        break missingId;
      }

      id = R.id.option_red_dot_badge_view;
      View optionRedDotBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (optionRedDotBadgeView == null) {
        break missingId;
      }

      id = R.id.option_title_textView;
      TextView optionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionTitleTextView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as frontView, so both refer to the same view.
      return new ItemUserOptionBinding((ConstraintLayout) rootView, frontView, optionHintTextView,
          optionIconImageView, optionNewTextView, optionRedDotBadgeView, optionTitleTextView);
    }
    // Converts the failing id to its resource name. For example, it names the
    // option_title_textView entry when the other four children exist but that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
