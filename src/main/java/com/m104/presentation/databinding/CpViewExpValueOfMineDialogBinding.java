/*
 * Wraps the cp_view_exp_value_of_mine_dialog layout, a LinearLayout root holding two
 * AppCompatButton views, in a typed holder so callers reach the buttons without their own lookups.
 * Both inflate overloads lead into bind, which resolves each required child and either builds the
 * holder or throws, naming the first missing ID.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class CpViewExpValueOfMineDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton bottomLeftButton;

  @NonNull
  public final AppCompatButton bottomRightButton;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private CpViewExpValueOfMineDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton bottomLeftButton, @NonNull AppCompatButton bottomRightButton) {
    this.rootView = rootView;
    this.bottomLeftButton = bottomLeftButton;
    this.bottomRightButton = bottomRightButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpViewExpValueOfMineDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpViewExpValueOfMineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, and bind needs that root. Attaching is done by hand next, so attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.cp_view_exp_value_of_mine_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpViewExpValueOfMineDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that was not
      // found.
      id = R.id.bottom_left_button;
      AppCompatButton bottomLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftButton == null) {
        break missingId;
      }

      id = R.id.bottom_right_button;
      AppCompatButton bottomRightButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightButton == null) {
        break missingId;
      }

      return new CpViewExpValueOfMineDialogBinding((LinearLayout) rootView, bottomLeftButton,
          bottomRightButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
