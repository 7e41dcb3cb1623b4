/*
 * Holds typed references to the views of the cp_view_disabled_tool layout: a toolbar, three
 * checkboxes, a text input with its title, and a confirm button inside a bottom bar container.
 * Both inflate overloads build the view tree with LayoutInflater, attach it to a parent only when
 * asked, and pass the root to bind. bind looks up each required child by id in a fixed order. It
 * either returns a binding with every field filled or throws a NullPointerException naming the
 * first id it could not find. The constructor is private, so bind is the only way to get an
 * instance.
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

public final class CpViewDisabledToolBinding implements ViewBinding {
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

  private CpViewDisabledToolBinding(@NonNull LinearLayout rootView,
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
  public static CpViewDisabledToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout root takes no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpViewDisabledToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is always passed with attachToRoot false and is added by hand below. With
    // attachToParent true and a null parent, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.cp_view_disabled_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing child throws with the root already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static CpViewDisabledToolBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the view that was not
    // found. For example, if only the toolbar is absent, id equals R.id.toolbar when the block is
    // left.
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

      return new CpViewDisabledToolBinding((LinearLayout) rootView, bottomBarContainer, btnConfirm,
          checkboxDisabledTool1, checkboxDisabledTool2, checkboxDisabledTool3, inputOtherTool,
          titleOtherTool, toolbar);
    }
    // Turns the numeric id into its full resource name, so the exception message shows the id as
    // declared in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
