/*
 * View binding for the three-button dialog layout, matching AppCoreViewDialogBinding plus a centre
 * button. inflate builds the tree, and bind looks up nine children in a fixed order inside a
 * labelled block before constructing the holder with the root ConstraintLayout. The first missing
 * view breaks out of the block and is reported by resource name in a NullPointerException, so
 * callers either get every view or none.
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

public final class AppCoreViewThreeButtonDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final TextView btnCenter;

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

  private AppCoreViewThreeButtonDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTop, @NonNull TextView btnCenter, @NonNull TextView btnLeft,
      @NonNull TextView btnRight, @NonNull ConstraintLayout buttonLayout,
      @NonNull CheckBox doNotWarnAgain, @NonNull TextView message, @NonNull TextView title,
      @NonNull FrameLayout viewContainer) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.btnCenter = btnCenter;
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
    // Returns the ConstraintLayout passed to bind.
    return rootView;
  }

  @NonNull
  public static AppCoreViewThreeButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCoreViewThreeButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; attaching happens below, and attachToParent true with a
    // null parent throws in addView.
    View root = inflater.inflate(R.layout.app_core_view_three_button_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCoreViewThreeButtonDialogBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup can be reported by name
    int id;
    // Each step stores its id before searching, so a break leaves id pointing at the view that was
    // not found.
    missingId: {
      id = R.id.barrier_top;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      // btn_center is the one child that the two-button dialog binding does not look up; a layout
      // without it fails here.
      id = R.id.btn_center;
      TextView btnCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnCenter == null) {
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
      // button_layout is a nested ConstraintLayout found by id, distinct from the root
      // ConstraintLayout.
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.do_not_warn_again;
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
      // view_container is checked last, so it is reported only when every earlier view exists.
      if (viewContainer == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all lookups pass.
      return new AppCoreViewThreeButtonDialogBinding((ConstraintLayout) rootView, barrierTop,
          btnCenter, btnLeft, btnRight, buttonLayout, doNotWarnAgain, message, title,
          viewContainer);
    }
    // getResourceName turns id into its package:type/name string, e.g. for a missing centre
    // button, the name ending in btn_center.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
