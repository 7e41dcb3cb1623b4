/*
 * Declares the data-binding class for cp_item_color_block, with fields for a RingRainbowView and a
 * plain colour view. Unlike the view bindings in this package, it extends ViewDataBinding and is
 * abstract. Every factory method therefore goes through ViewDataBinding, which inflates or binds
 * the layout and returns an instance for it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(); those that take a component directly are marked
 * deprecated.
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
import com.m104.presentation.feature.c_profile.view.customview.RingRainbowView;

public abstract class CpItemColorBlockBinding extends ViewDataBinding {
  @NonNull
  public final RingRainbowView circleRainbowView;

  @NonNull
  public final View colorView;

  /**
   * The caller supplies the two views found in the layout; _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected CpItemColorBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RingRainbowView circleRainbowView, View colorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleRainbowView = circleRainbowView;
    this.colorView = colorView;
  }

  @NonNull
  public static CpItemColorBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpItemColorBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CpItemColorBlockBinding>inflateInternal(inflater, R.layout.cp_item_color_block, root, attachToRoot, component);
  }

  @NonNull
  public static CpItemColorBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpItemColorBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CpItemColorBlockBinding>inflateInternal(inflater, R.layout.cp_item_color_block, null, false, component);
  }

  public static CpItemColorBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpItemColorBlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind is cast, with the layout id passed alongside tying the view to
    // cp_item_color_block.
    return (CpItemColorBlockBinding)bind(component, view, R.layout.cp_item_color_block);
  }
}
