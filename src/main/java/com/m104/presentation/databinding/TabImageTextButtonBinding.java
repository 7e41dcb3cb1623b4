/*
 * Binds the tab_image_text_button layout, a LinearLayout root holding a badge dot, an icon, a
 * label and a new-tag view. Every inflate path ends in bind, which looks up the four children by
 * id in a fixed order. bind returns a binding only when all four are present; otherwise it throws,
 * naming the first id it did not find. badgeDot and newTag are typed as plain View, so only View
 * methods are available on them through this binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class TabImageTextButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View badgeDot;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final View newTag;

  private TabImageTextButtonBinding(@NonNull LinearLayout rootView, @NonNull View badgeDot,
      @NonNull ImageView icon, @NonNull TextView label, @NonNull View newTag) {
    this.rootView = rootView;
    this.badgeDot = badgeDot;
    this.icon = icon;
    this.label = label;
    this.newTag = newTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabImageTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabImageTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the layout's LinearLayout root, and
    // parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.tab_image_text_button, parent, false);
    if (attachToParent) {
      // This call requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabImageTextButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first failed lookup leaves this block with id still set to it. For example, if label and
    // new_tag are both missing, badge_dot and icon resolve first and the message names label.
    missingId: {
      id = R.id.badge_dot;
      View badgeDot = ViewBindings.findChildViewById(rootView, id);
      if (badgeDot == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.new_tag;
      View newTag = ViewBindings.findChildViewById(rootView, id);
      if (newTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new TabImageTextButtonBinding((LinearLayout) rootView, badgeDot, icon, label, newTag);
    }
    // getResourceName produces the readable resource name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
