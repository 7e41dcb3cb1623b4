/*
 * Declares typed references for the view_toolbar_container_block_org layout: a FrameLayout root
 * holding a toolbar, a fragment container and an input bar with an edit text. It also holds the
 * factories that create its data binding. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id, and those without a component supply
 * DataBindingUtil.getDefaultComponent(). bind reaches ViewDataBinding.bind with the same id and
 * casts the result.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class ViewToolbarContainerBlockOrgBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout fragmentContainerContent;

  @NonNull
  public final LinearLayout inputBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout viewRootCoordinator;

  /**
   * Receives views already located by a subclass; _localFieldCount is how many observable fields
   * the base class will track.
   */
  protected ViewToolbarContainerBlockOrgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editText, FrameLayout fragmentContainerContent,
      LinearLayout inputBar, Toolbar toolbar, FrameLayout viewRootCoordinator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.fragmentContainerContent = fragmentContainerContent;
    this.inputBar = inputBar;
    this.toolbar = toolbar;
    this.viewRootCoordinator = viewRootCoordinator;
  }

  @NonNull
  public static ViewToolbarContainerBlockOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot as given, so passing true adds the inflated layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewToolbarContainerBlockOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewToolbarContainerBlockOrgBinding>inflateInternal(inflater, R.layout.view_toolbar_container_block_org, root, attachToRoot, component);
  }

  @NonNull
  public static ViewToolbarContainerBlockOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewToolbarContainerBlockOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and detached, leaving placement to the caller.
    return ViewDataBinding.<ViewToolbarContainerBlockOrgBinding>inflateInternal(inflater, R.layout.view_toolbar_container_block_org, null, false, component);
  }

  public static ViewToolbarContainerBlockOrgBinding bind(@NonNull View view) {
    // Uses the default component, matching what the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewToolbarContainerBlockOrgBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires view to be the root of a view_toolbar_container_block_org layout.
    return (ViewToolbarContainerBlockOrgBinding)bind(component, view, R.layout.view_toolbar_container_block_org);
  }
}
