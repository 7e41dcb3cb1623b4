/*
 * Turns the inflated activity_on_job layout into a set of typed fields, so callers get its
 * toolbar, radio group, eight radio buttons, two text views and bottom bar without looking them
 * up. Both inflate methods end in bind, which searches the root for every required id in a fixed
 * order. It builds the binding only if all of them are present; otherwise it throws with the name
 * of the first id that was missing. The root is used as a LinearLayout and is returned unchanged
 * by getRoot.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ActivityOnJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView buttonCustomDate;

  /**
   * radioButton0 to radioButton7 are each found by their own id under the root, not taken from
   * radioGroup. Each is a required view, so the layout must define all eight ids.
   */
  @NonNull
  public final RadioButton radioButton0;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final RadioButton radioButton5;

  @NonNull
  public final RadioButton radioButton6;

  @NonNull
  public final RadioButton radioButton7;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ActivityOnJobBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBarContainer, @NonNull TextView btnConfirm,
      @NonNull TextView buttonCustomDate, @NonNull RadioButton radioButton0,
      @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
      @NonNull RadioButton radioButton3, @NonNull RadioButton radioButton4,
      @NonNull RadioButton radioButton5, @NonNull RadioButton radioButton6,
      @NonNull RadioButton radioButton7, @NonNull RadioGroup radioGroup, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.btnConfirm = btnConfirm;
    this.buttonCustomDate = buttonCustomDate;
    this.radioButton0 = radioButton0;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.radioButton7 = radioButton7;
    this.radioGroup = radioGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which suits a caller that installs the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root, and bind receives
    // that root rather than the parent.
    View root = inflater.inflate(R.layout.activity_on_job, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnJobBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below. Because id is set
    // before each lookup, it holds the id of the view that caused the jump.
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

      id = R.id.button_custom_date;
      TextView buttonCustomDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCustomDate == null) {
        break missingId;
      }

      // The radio buttons are checked in index order. If both radio_button_2 and radio_button_5
      // are absent, the error names radio_button_2.
      id = R.id.radio_button_0;
      RadioButton radioButton0 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton0 == null) {
        break missingId;
      }

      id = R.id.radio_button_1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radio_button_2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radio_button_3;
      RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radio_button_4;
      RadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.radio_button_5;
      RadioButton radioButton5 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton5 == null) {
        break missingId;
      }

      id = R.id.radio_button_6;
      RadioButton radioButton6 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton6 == null) {
        break missingId;
      }

      id = R.id.radio_button_7;
      RadioButton radioButton7 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton7 == null) {
        break missingId;
      }

      // radioGroup is looked up after all the buttons, so a missing button is reported even when
      // the group is missing too.
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A root of another type throws ClassCastException here,
      // and only after every child was found.
      return new ActivityOnJobBinding((LinearLayout) rootView, bottomBarContainer, btnConfirm,
          buttonCustomDate, radioButton0, radioButton1, radioButton2, radioButton3, radioButton4,
          radioButton5, radioButton6, radioButton7, radioGroup, toolbar);
    }
    // getResourceName turns the numeric id into its package:id/name form, which is appended to a
    // fixed message in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
