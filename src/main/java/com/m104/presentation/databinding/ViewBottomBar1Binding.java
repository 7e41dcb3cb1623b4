/*
 * Declares the views and the buttonText variable for view_bottom_bar_1, a container with one
 * button. It also offers factory methods that inflate or bind that layout through ViewDataBinding.
 * The overloads without a component fetch the default DataBindingComponent and delegate to the
 * deprecated overloads. Concrete subclasses supply setButtonText and the actual rebinding.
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

public abstract class ViewBottomBar1Binding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final TextView bottomButton;

  @Bindable
  protected CharSequence mButtonText;

  /**
   * _localFieldCount tells the base class how many observable slots to allocate. The views arrive
   * already resolved by the subclass.
   */
  protected ViewBottomBar1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBarContainer, TextView bottomButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarContainer = bottomBarContainer;
    this.bottomButton = bottomButton;
  }

  public abstract void setButtonText(@Nullable CharSequence buttonText);

  @Nullable
  public CharSequence getButtonText() {
    return mButtonText;
  }

  @NonNull
  public static ViewBottomBar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass straight through. With attachToRoot true, the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomBar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBottomBar1Binding>inflateInternal(inflater, R.layout.view_bottom_bar_1, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBottomBar1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomBar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the parent's layout params are not applied and the view is not attached
    // anywhere.
    return ViewDataBinding.<ViewBottomBar1Binding>inflateInternal(inflater, R.layout.view_bottom_bar_1, null, false, component);
  }

  public static ViewBottomBar1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBottomBar1Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes it came from view_bottom_bar_1.
    return (ViewBottomBar1Binding)bind(component, view, R.layout.view_bottom_bar_1);
  }
}
