/*
 * Turns the inflated activity_other_shift layout into typed fields for its toolbar, title, count
 * and confirm text views, edit text, input area and quick-select flexbox. Both inflate methods
 * delegate to bind, which resolves each child id in turn under the root. It constructs the binding
 * only when every one of them resolves. main is not looked up at all: it is the root itself, so
 * getRoot and main always return the same view object. Any missing child stops the sequence and
 * raises an exception that names it.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.m104.presentation.R;

public final class ActivityOtherShiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Same object as rootView; bind fills it by casting the root, so it can never be the missing
   * view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView otherShiftConfirmTextView;

  @NonNull
  public final ConstraintLayout otherShiftConstraintLayout;

  @NonNull
  public final TextView otherShiftCountTextView;

  @NonNull
  public final EditText otherShiftEditText;

  @NonNull
  public final LinearLayout otherShiftInputAreaLinearLayout;

  /**
   * A FlexboxLayout from the com.google.android.flexbox library, so the layout must use that class
   * for this id or the assignment in bind fails.
   */
  @NonNull
  public final FlexboxLayout otherShiftQuickSelectFlexboxLayout;

  @NonNull
  public final TextView otherShiftTitleTextView;

  @NonNull
  public final ImageView toolbarBackImageView;

  @NonNull
  public final TextView toolbarTitleTextView;

  /**
   * Only reachable from bind, so callers cannot build a binding with null or mismatched views.
   */
  private ActivityOtherShiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout main,
      @NonNull TextView otherShiftConfirmTextView,
      @NonNull ConstraintLayout otherShiftConstraintLayout,
      @NonNull TextView otherShiftCountTextView, @NonNull EditText otherShiftEditText,
      @NonNull LinearLayout otherShiftInputAreaLinearLayout,
      @NonNull FlexboxLayout otherShiftQuickSelectFlexboxLayout,
      @NonNull TextView otherShiftTitleTextView, @NonNull ImageView toolbarBackImageView,
      @NonNull TextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.main = main;
    this.otherShiftConfirmTextView = otherShiftConfirmTextView;
    this.otherShiftConstraintLayout = otherShiftConstraintLayout;
    this.otherShiftCountTextView = otherShiftCountTextView;
    this.otherShiftEditText = otherShiftEditText;
    this.otherShiftInputAreaLinearLayout = otherShiftInputAreaLinearLayout;
    this.otherShiftQuickSelectFlexboxLayout = otherShiftQuickSelectFlexboxLayout;
    this.otherShiftTitleTextView = otherShiftTitleTextView;
    this.toolbarBackImageView = toolbarBackImageView;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherShiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater build layout params
    // for the root, but still returns the root itself for bind.
    View root = inflater.inflate(R.layout.activity_other_shift, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it with
      // no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherShiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first writes its id, so breaking out of this block leaves id set to the first
    // child not found.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The root is used directly rather than searched for, so this step has no break and never
      // changes id.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.other_shift_confirm_textView;
      TextView otherShiftConfirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (otherShiftConfirmTextView == null) {
        break missingId;
      }

      id = R.id.other_shift_constraintLayout;
      ConstraintLayout otherShiftConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherShiftConstraintLayout == null) {
        break missingId;
      }

      id = R.id.other_shift_count_textView;
      TextView otherShiftCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (otherShiftCountTextView == null) {
        break missingId;
      }

      id = R.id.other_shift_editText;
      EditText otherShiftEditText = ViewBindings.findChildViewById(rootView, id);
      if (otherShiftEditText == null) {
        break missingId;
      }

      id = R.id.other_shift_input_area_linearLayout;
      LinearLayout otherShiftInputAreaLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherShiftInputAreaLinearLayout == null) {
        break missingId;
      }

      id = R.id.other_shift_quick_select_flexboxLayout;
      FlexboxLayout otherShiftQuickSelectFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherShiftQuickSelectFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.other_shift_title_textView;
      TextView otherShiftTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (otherShiftTitleTextView == null) {
        break missingId;
      }

      // toolbar_back_imageView and toolbar_title_textView are searched among the root's
      // descendants like any other child. Views inside an included toolbar layout are found the
      // same way.
      id = R.id.toolbar_back_imageView;
      ImageView toolbarBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackImageView == null) {
        break missingId;
      }

      id = R.id.toolbar_title_textView;
      TextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout a second time here. Both this cast and the one for
      // main fail with ClassCastException if the layout root is another type.
      return new ActivityOtherShiftBinding((ConstraintLayout) rootView, constraintLayout, main,
          otherShiftConfirmTextView, otherShiftConstraintLayout, otherShiftCountTextView,
          otherShiftEditText, otherShiftInputAreaLinearLayout, otherShiftQuickSelectFlexboxLayout,
          otherShiftTitleTextView, toolbarBackImageView, toolbarTitleTextView);
    }
    // Only reached after a break. For example, if other_shift_editText is the first absent view,
    // id holds its id here and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
