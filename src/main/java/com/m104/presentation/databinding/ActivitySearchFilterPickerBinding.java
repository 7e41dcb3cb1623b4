/*
 * Abstract data-binding base for the search filter picker layout: a toolbar inside a container,
 * two content FrameLayouts, and a bottom bar with two buttons and a spacer view. Unlike the view
 * bindings, it extends ViewDataBinding, so construction goes through the library's inflateInternal
 * and bind. These take a binding component, and the non-deprecated overloads fill it with
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the views to the
 * constructor.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class ActivitySearchFilterPickerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final Button btnLeft;

  /**
   * Typed as a plain View; in the bottom bar it sits between the two buttons.
   */
  @NonNull
  public final View btnMargin;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final FrameLayout fragmentContainerContent;

  @NonNull
  public final FrameLayout fragmentPickerContainerContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * The component, root and local field count go to ViewDataBinding; the remaining arguments are
   * the already-resolved child views.
   */
  protected ActivitySearchFilterPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBarContainer, Button btnLeft, View btnMargin, Button btnRight,
      FrameLayout fragmentContainerContent, FrameLayout fragmentPickerContainerContent,
      Toolbar toolbar, FrameLayout toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarContainer = bottomBarContainer;
    this.btnLeft = btnLeft;
    this.btnMargin = btnMargin;
    this.btnRight = btnRight;
    this.fragmentContainerContent = fragmentContainerContent;
    this.fragmentPickerContainerContent = fragmentPickerContainerContent;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  public static ActivitySearchFilterPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form, passing the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchFilterPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding inflateInternal builds; the generic return type performs
    // the narrowing.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_filter_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchFilterPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchFilterPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The explicit type argument is needed because no assignment context is available here. The
    // result is always unattached, since the parent is null and attach is false.
    return ViewDataBinding.<ActivitySearchFilterPickerBinding>inflateInternal(inflater, R.layout.activity_search_filter_picker, null, false, component);
  }

  @NonNull
  public static ActivitySearchFilterPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchFilterPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected base bind returns a general ViewDataBinding for this view and layout id, and
    // the cast narrows it to this type.
    return (ActivitySearchFilterPickerBinding)bind(component, view, R.layout.activity_search_filter_picker);
  }
}
