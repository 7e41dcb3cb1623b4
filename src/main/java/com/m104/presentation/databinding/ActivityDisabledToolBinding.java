/*
 * Binds the activity_disabled_tool layout to typed view references. inflate loads the layout and
 * passes its root to bind. bind looks up every required child by ID and then builds a holder whose
 * fields never change. If a child is absent, bind throws and names the first missing ID. The root
 * must be a LinearLayout, because bind casts it to one. Callers pass getRoot to setContentView or
 * to a parent. They reach the three checkboxes, the other-tool input and title, the confirm
 * button, the bottom bar and the toolbar through the public fields.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.TextInputView;

public final class ActivityDisabledToolBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it already typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CheckBox checkboxDisabledTool1;

  @NonNull
  public final CheckBox checkboxDisabledTool2;

  @NonNull
  public final CheckBox checkboxDisabledTool3;

  @NonNull
  public final TextInputView inputOtherTool;

  @NonNull
  public final TextView titleOtherTool;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned a non-null view.
   */
  private ActivityDisabledToolBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBarContainer, @NonNull TextView btnConfirm,
      @NonNull CheckBox checkboxDisabledTool1, @NonNull CheckBox checkboxDisabledTool2,
      @NonNull CheckBox checkboxDisabledTool3, @NonNull TextInputView inputOtherTool,
      @NonNull TextView titleOtherTool, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.btnConfirm = btnConfirm;
    this.checkboxDisabledTool1 = checkboxDisabledTool1;
    this.checkboxDisabledTool2 = checkboxDisabledTool2;
    this.checkboxDisabledTool3 = checkboxDisabledTool3;
    this.inputOtherTool = inputOtherTool;
    this.titleOtherTool = titleOtherTool;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisabledToolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so the
    // root's own layout attributes do not apply until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisabledToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's root and not
    // the parent. The parent, if given, only supplies layout params. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_disabled_tool, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisabledToolBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if
    // checkbox_disabled_tool_2 and toolbar are both absent, the error names
    // checkbox_disabled_tool_2, because id still holds that value when the block is left.
    missingId: {
      id = R.id.bottom_bar_container;
      LinearLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.checkbox_disabled_tool_1;
      CheckBox checkboxDisabledTool1 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDisabledTool1 == null) {
        break missingId;
      }

      id = R.id.checkbox_disabled_tool_2;
      CheckBox checkboxDisabledTool2 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDisabledTool2 == null) {
        break missingId;
      }

      id = R.id.checkbox_disabled_tool_3;
      CheckBox checkboxDisabledTool3 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDisabledTool3 == null) {
        break missingId;
      }

      id = R.id.input_other_tool;
      TextInputView inputOtherTool = ViewBindings.findChildViewById(rootView, id);
      if (inputOtherTool == null) {
        break missingId;
      }

      id = R.id.title_other_tool;
      TextView titleOtherTool = ViewBindings.findChildViewById(rootView, id);
      if (titleOtherTool == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout, even
      // when every child was found.
      return new ActivityDisabledToolBinding((LinearLayout) rootView, bottomBarContainer, btnConfirm,
          checkboxDisabledTool1, checkboxDisabledTool2, checkboxDisabledTool3, inputOtherTool,
          titleOtherTool, toolbar);
    }
    // Turns the numeric ID that caused the break into its full resource name, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
