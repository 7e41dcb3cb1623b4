/*
 * Holds view handles for the two-block custom sub-item layout: a title input and two included
 * sub-item bindings of the same type, itemBlock1 and itemBlock2. The static inflate and bind
 * methods resolve R.layout.cp_view_edit_custom_subitem_two_block through ViewDataBinding and use
 * the default component when none is given. A subclass supplies the fields through the protected
 * constructor.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.TextInputView;

public abstract class CpViewEditCustomSubitemTwoBlockBinding extends ViewDataBinding {
  @NonNull
  public final TextInputView inputTitle;

  /**
   * This is a nested binding, not a view, so the block's own views and setters are reached through
   * it. The subclass registers it as a contained binding so it rebinds together with this one.
   */
  @NonNull
  public final CpViewCustomTwoBlockSubitemBinding itemBlock1;

  /**
   * Built from the same layout as itemBlock1; the subclass tells them apart only by the title it
   * assigns.
   */
  @NonNull
  public final CpViewCustomTwoBlockSubitemBinding itemBlock2;

  protected CpViewEditCustomSubitemTwoBlockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputView inputTitle,
      CpViewCustomTwoBlockSubitemBinding itemBlock1,
      CpViewCustomTwoBlockSubitemBinding itemBlock2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputTitle = inputTitle;
    this.itemBlock1 = itemBlock1;
    this.itemBlock2 = itemBlock2;
  }

  @NonNull
  public static CpViewEditCustomSubitemTwoBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CpViewEditCustomSubitemTwoBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CpViewEditCustomSubitemTwoBlockBinding>inflateInternal(inflater, R.layout.cp_view_edit_custom_subitem_two_block, root, attachToRoot, component);
  }

  @NonNull
  public static CpViewEditCustomSubitemTwoBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CpViewEditCustomSubitemTwoBlockBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<CpViewEditCustomSubitemTwoBlockBinding>inflateInternal(inflater, R.layout.cp_view_edit_custom_subitem_two_block, null, false, component);
  }

  @NonNull
  public static CpViewEditCustomSubitemTwoBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CpViewEditCustomSubitemTwoBlockBinding bind(@NonNull View view, Object component) {
    // The cast assumes view is the root of the two-block sub-item layout.
    return (CpViewEditCustomSubitemTwoBlockBinding)bind(component, view, R.layout.cp_view_edit_custom_subitem_two_block);
  }
}
