/*
 * Declares the typed holder for the view_ad_webview layout: four public final view references
 * (swipe container, toolbar, root coordinator and web view) that the constructor sets once, plus
 * static factories. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.view_ad_webview, and the ones without a component use
 * DataBindingUtil.getDefaultComponent(). bind attaches a binding to a view that is already
 * inflated.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.m104.presentation.R;

public abstract class ViewAdWebviewBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CoordinatorLayout viewRootCoordinator;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount is the number of observed fields the concrete subclass tracks; it is passed
   * straight through to ViewDataBinding.
   */
  protected ViewAdWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout swipeView, Toolbar toolbar, CoordinatorLayout viewRootCoordinator,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeView = swipeView;
    this.toolbar = toolbar;
    this.viewRootCoordinator = viewRootCoordinator;
    this.webView = webView;
  }

  @NonNull
  public static ViewAdWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAdWebviewBinding>inflateInternal(inflater, R.layout.view_ad_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAdWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root, which gets no layout params
    // from a parent.
    return ViewDataBinding.<ViewAdWebviewBinding>inflateInternal(inflater, R.layout.view_ad_webview, null, false, component);
  }

  public static ViewAdWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAdWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_ad_webview; bind is given that layout id.
    return (ViewAdWebviewBinding)bind(component, view, R.layout.view_ad_webview);
  }
}
