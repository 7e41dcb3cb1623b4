/*
 * Abstract data-binding class for the view_fab layout, exposing its single FloatingActionButton.
 * Every static factory routes into ViewDataBinding, through inflateInternal or the protected bind,
 * with R.layout.view_fab. When no component is given, they pass the default DataBindingComponent.
 * ViewFabBindingImpl is the concrete subclass, and it fills in fab.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.m104.presentation.R;

public abstract class ViewFabBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fab;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields to track. The subclass
   * passes 0.
   */
  protected ViewFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
  }

  @NonNull
  public static ViewFabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent supplies whatever component was set globally through DataBindingUtil. It
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFabBinding>inflateInternal(inflater, R.layout.view_fab, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree.
    return ViewDataBinding.<ViewFabBinding>inflateInternal(inflater, R.layout.view_fab, null, false, component);
  }

  @NonNull
  public static ViewFabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFabBinding bind(@NonNull View view, @Nullable Object component) {
    // This calls ViewDataBinding's protected static bind with the layout id. The cast narrows its
    // general ViewDataBinding result.
    return (ViewFabBinding)bind(component, view, R.layout.view_fab);
  }
}
