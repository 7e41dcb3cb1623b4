/*
 * Declares typed references for the view_switch_domain layout: two text views, an exit image, a
 * fragment container and the LinearLayout root. It also holds the static factories that produce
 * its data binding. Inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and end in ViewDataBinding.inflateInternal with this
 * layout id. bind ends in ViewDataBinding.bind with the same id, and the data binding library
 * picks the concrete subclass from that id.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class ViewSwitchDomainBinding extends ViewDataBinding {
  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final FrameLayout fragmentContainerContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout viewRootCoordinator;

  /**
   * Subclasses pass in the views they have already found; _localFieldCount is the number of
   * observable fields the base class tracks.
   */
  protected ViewSwitchDomainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView current, ImageView exit, FrameLayout fragmentContainerContent, TextView title,
      LinearLayout viewRootCoordinator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.current = current;
    this.exit = exit;
    this.fragmentContainerContent = fragmentContainerContent;
    this.title = title;
    this.viewRootCoordinator = viewRootCoordinator;
  }

  @NonNull
  public static ViewSwitchDomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSwitchDomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so true adds the inflated layout to root.
    return ViewDataBinding.<ViewSwitchDomainBinding>inflateInternal(inflater, R.layout.view_switch_domain, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSwitchDomainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSwitchDomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the layout is inflated detached.
    return ViewDataBinding.<ViewSwitchDomainBinding>inflateInternal(inflater, R.layout.view_switch_domain, null, false, component);
  }

  public static ViewSwitchDomainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSwitchDomainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a view_switch_domain layout.
    return (ViewSwitchDomainBinding)bind(component, view, R.layout.view_switch_domain);
  }
}
