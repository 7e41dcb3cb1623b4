/*
 * Binds the vc_item_call_option layout, a LinearLayout root with one ImageView and one TextView.
 * inflate hands the new root to bind, which finds radio_button and then text and constructs the
 * binding. If either is missing, bind stops with a NullPointerException naming that id.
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

public final class VcItemCallOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView radioButton;

  @NonNull
  public final TextView text;

  private VcItemCallOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView radioButton,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VcItemCallOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params and, only when attachToParent is true, acts as the container; in
   * that case it must be non-null.
   */
  @NonNull
  public static VcItemCallOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vc_item_call_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VcItemCallOptionBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips construction and reaches the throw with id set to the view
    // that was missing.
    missingId: {
      id = R.id.radio_button;
      ImageView radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only after both lookups succeed, so a missing view is
      // reported before a wrong root type.
      return new VcItemCallOptionBinding((LinearLayout) rootView, radioButton, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
