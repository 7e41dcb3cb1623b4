/*
 * Binds the view_about_app layout: a LinearLayout root holding an icon, a toolbar and three text
 * views. inflate produces the tree and passes it to bind, which checks each of the five children
 * by id. bind builds the binding only when all five are found; otherwise it throws with the
 * missing id's resource name.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ViewAboutAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView idAppCopyrightTxt;

  @NonNull
  public final TextView sloganText;

  /**
   * The toolbar field is typed as the AppCompat Toolbar, so the view with id toolbar must be that
   * class or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView versionText;

  /**
   * The constructor is private, so every instance is built by bind after all five views have been
   * found.
   */
  private ViewAboutAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView idAppCopyrightTxt, @NonNull TextView sloganText,
      @NonNull Toolbar toolbar, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.icon = icon;
    this.idAppCopyrightTxt = idAppCopyrightTxt;
    this.sloganText = sloganText;
    this.toolbar = toolbar;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root, so bind receives the about-app root and not
    // parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAboutAppBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The lookup order fixes which child is reported. For example, if both icon and toolbar are
    // absent, the error names icon.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.id_app_copyright_txt;
      TextView idAppCopyrightTxt = ViewBindings.findChildViewById(rootView, id);
      if (idAppCopyrightTxt == null) {
        break missingId;
      }

      id = R.id.slogan_text;
      TextView sloganText = ViewBindings.findChildViewById(rootView, id);
      if (sloganText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Reaching this line means every child was found. The LinearLayout cast throws
      // ClassCastException for any other root type.
      return new ViewAboutAppBinding((LinearLayout) rootView, icon, idAppCopyrightTxt, sloganText,
          toolbar, versionText);
    }
    // The message uses the resource name of the id that failed, e.g. the version_text entry when
    // only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
