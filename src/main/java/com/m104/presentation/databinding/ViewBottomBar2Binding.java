/*
 * Declares view_bottom_bar_2, a container with a left and a right button. It has one bindable text
 * variable per button and factory methods that inflate the layout or bind an existing view.
 * Subclasses implement the two setters and the rebinding, while the getters return the stored
 * fields.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class ViewBottomBar2Binding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final TextView bottomButtonLeft;

  @NonNull
  public final TextView bottomButtonRight;

  /**
   * The left and right texts are separate properties, so a subclass can rebind each button on its
   * own.
   */
  @Bindable
  protected CharSequence mButtonLeftText;

  /**
   * Like mButtonLeftText, it may be null and is returned unchanged by getButtonRightText.
   */
  @Bindable
  protected CharSequence mButtonRightText;

  /**
   * The three views are resolved by the subclass. _localFieldCount sets how many observable slots
   * the base class allocates.
   */
  protected ViewBottomBar2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBarContainer, TextView bottomButtonLeft, TextView bottomButtonRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarContainer = bottomBarContainer;
    this.bottomButtonLeft = bottomButtonLeft;
    this.bottomButtonRight = bottomButtonRight;
  }

  public abstract void setButtonLeftText(@Nullable CharSequence buttonLeftText);

  @Nullable
  public CharSequence getButtonLeftText() {
    return mButtonLeftText;
  }

  public abstract void setButtonRightText(@Nullable CharSequence buttonRightText);

  @Nullable
  public CharSequence getButtonRightText() {
    return mButtonRightText;
  }

  @NonNull
  public static ViewBottomBar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; root and attachToRoot are passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomBar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_bottom_bar_2 and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ViewBottomBar2Binding>inflateInternal(inflater, R.layout.view_bottom_bar_2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBottomBar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomBar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the parent's layout params are not applied and the view stays
    // unattached.
    return ViewDataBinding.<ViewBottomBar2Binding>inflateInternal(inflater, R.layout.view_bottom_bar_2, null, false, component);
  }

  public static ViewBottomBar2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBottomBar2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes it came from view_bottom_bar_2.
    return (ViewBottomBar2Binding)bind(component, view, R.layout.view_bottom_bar_2);
  }
}
