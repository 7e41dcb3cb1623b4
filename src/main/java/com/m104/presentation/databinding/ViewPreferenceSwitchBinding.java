/*
 * Gives typed access to the view_preference_switch layout: a ConstraintLayout root with cancel,
 * help and switch buttons, an icon, a description text and a TextSwitcher showing the current
 * startup preference. inflate always inflates without attaching, adds the result to the parent
 * itself when asked, and then calls bind, which looks up each required child by id. bind either
 * returns a fully populated binding or throws, so every public field is non-null once a binding
 * exists.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ViewPreferenceSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnHelp;

  @NonNull
  public final TextView btnSwitch;

  @NonNull
  public final TextSwitcher currentStartupPref;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView preferenceDescTextView;

  private ViewPreferenceSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull ImageView btnHelp, @NonNull TextView btnSwitch,
      @NonNull TextSwitcher currentStartupPref, @NonNull ImageView icon,
      @NonNull TextView preferenceDescTextView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnHelp = btnHelp;
    this.btnSwitch = btnSwitch;
    this.currentStartupPref = currentStartupPref;
    this.icon = icon;
    this.preferenceDescTextView = preferenceDescTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreferenceSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreferenceSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root and not the
    // parent; when attachToParent is true the root is added below, and parent must then be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_preference_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreferenceSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the id that was not
    // found; reaching the return means all six views were present.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_help;
      ImageView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      TextView btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.current_startup_pref;
      TextSwitcher currentStartupPref = ViewBindings.findChildViewById(rootView, id);
      if (currentStartupPref == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.preference_desc_textView;
      TextView preferenceDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (preferenceDescTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a root of any other type
      // makes it throw ClassCastException.
      return new ViewPreferenceSwitchBinding((ConstraintLayout) rootView, btnCancel, btnHelp,
          btnSwitch, currentStartupPref, icon, preferenceDescTextView);
    }
    // For example, if btn_help is absent, id is R.id.btn_help here, and the exception message
    // carries its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
