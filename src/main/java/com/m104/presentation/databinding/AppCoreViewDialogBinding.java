/*
 * Plain view binding for the two-button dialog layout: inflate builds the view tree, then bind
 * looks up each required child by id and constructs the immutable holder. Lookups run in a fixed
 * order inside a labelled block. The first missing view breaks out of the block and is reported by
 * resource name in a NullPointerException, so a partly built binding is never returned.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class AppCoreViewDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final CheckBox doNotWarnAgain;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout viewContainer;

  private AppCoreViewDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTop, @NonNull TextView btnLeft, @NonNull TextView btnRight,
      @NonNull ConstraintLayout buttonLayout, @NonNull CheckBox doNotWarnAgain,
      @NonNull TextView message, @NonNull TextView title, @NonNull FrameLayout viewContainer) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.buttonLayout = buttonLayout;
    this.doNotWarnAgain = doNotWarnAgain;
    this.message = message;
    this.title = title;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received as rootView.
    return rootView;
  }

  @NonNull
  public static AppCoreViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCoreViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout params; attaching is done by hand below, so a true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.app_core_view_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCoreViewDialogBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup can be reported by name
    int id;
    missingId: {
      id = R.id.barrier_top;
      // Searches the descendants of rootView for the id; if the view found under that id has a
      // different type, the assignment throws ClassCastException instead of breaking.
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.btn_left;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.button_layout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.do_not_warn_again;
      // do_not_warn_again is a CheckBox; its checked state lives on the view, not on this binding.
      CheckBox doNotWarnAgain = ViewBindings.findChildViewById(rootView, id);
      if (doNotWarnAgain == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_container;
      FrameLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // Every lookup succeeded; rootView must itself be a ConstraintLayout, or this cast throws.
      return new AppCoreViewDialogBinding((ConstraintLayout) rootView, barrierTop, btnLeft,
          btnRight, buttonLayout, doNotWarnAgain, message, title, viewContainer);
    }
    // id still holds the lookup that failed, e.g. R.id.message when the message view is absent,
    // and is turned into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
