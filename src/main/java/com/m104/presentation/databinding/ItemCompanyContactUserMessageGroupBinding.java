/*
 * Data-binding holder for item_company_contact_user_message_group, a swipeable contact row with a
 * front view, a LinearLayout panel on the right, delete and change-channel-type text views, three
 * text lines and a ShapeableImageView icon. The abstract class receives all of its views through
 * the protected constructor from ViewDataBinding. The static inflate and bind methods pass this
 * layout's id to the library and cast the result. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated counterparts. Fields are
 * final, so the set of views is fixed when the binding is created.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.m104.presentation.R;

public abstract class ItemCompanyContactUserMessageGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeChannelTypeTextView;

  /**
   * An ImageView, not a CheckBox, so any checked look comes from its image and not from a checked
   * state.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView deleteTextView;

  @NonNull
  public final ConstraintLayout frontView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * A ShapeableImageView rather than the plain ImageView used as the icon in
   * ItemCompanyContactUserBinding. Code shared between the two rows cannot assume the same field
   * type.
   */
  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line1Sub;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line2Sub;

  @NonNull
  public final ImageView line2SubIcon;

  /**
   * This third text line is present only in this row; the other contact row bindings stop at
   * line2.
   */
  @NonNull
  public final TextView line3;

  /**
   * A LinearLayout here, while ItemCompanyContactUserBinding uses a RelativeLayout for its
   * right-hand panel.
   */
  @NonNull
  public final LinearLayout rightSwipeView;

  /**
   * Unlike ItemCompanyContactUserBinding, swipeView arrives as a separate constructor argument.
   * Nothing here ties it to the root view.
   */
  @NonNull
  public final SwipeRevealLayout swipeView;

  /**
   * Arguments arrive in a fixed sequence. Reordering the view parameters would silently swap
   * same-typed fields, such as line1 and line2.
   */
  protected ItemCompanyContactUserMessageGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView changeChannelTypeTextView, ImageView checkbox,
      TextView deleteTextView, ConstraintLayout frontView, Guideline guidelineEnd,
      Guideline guidelineLeft, Guideline guidelineRight, ShapeableImageView icon, TextView line1,
      TextView line1Sub, TextView line2, TextView line2Sub, ImageView line2SubIcon, TextView line3,
      LinearLayout rightSwipeView, SwipeRevealLayout swipeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeChannelTypeTextView = changeChannelTypeTextView;
    this.checkbox = checkbox;
    this.deleteTextView = deleteTextView;
    this.frontView = frontView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.icon = icon;
    this.line1 = line1;
    this.line1Sub = line1Sub;
    this.line2 = line2;
    this.line2Sub = line2Sub;
    this.line2SubIcon = line2SubIcon;
    this.line3 = line3;
    this.rightSwipeView = rightSwipeView;
    this.swipeView = swipeView;
  }

  @NonNull
  public static ItemCompanyContactUserMessageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is always substituted here, so the deprecated four-argument overload
    // does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompanyContactUserMessageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCompanyContactUserMessageGroupBinding>inflateInternal(inflater, R.layout.item_company_contact_user_message_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCompanyContactUserMessageGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompanyContactUserMessageGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false attach mean the row is returned unattached, with no layout params from
    // a parent.
    return ViewDataBinding.<ItemCompanyContactUserMessageGroupBinding>inflateInternal(inflater, R.layout.item_company_contact_user_message_group, null, false, component);
  }

  public static ItemCompanyContactUserMessageGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCompanyContactUserMessageGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the inherited ViewDataBinding.bind with this layout's id; the cast assumes that
    // layout was bound.
    return (ItemCompanyContactUserMessageGroupBinding)bind(component, view, R.layout.item_company_contact_user_message_group);
  }
}
