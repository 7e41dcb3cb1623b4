/*
 * Binding type for the webview fragment layout, exposing only its WebView. Every inflate and bind
 * overload goes through the library with the layout id cp_fragment_webview, using
 * DataBindingUtil's default component when the caller gives none.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class CpFragmentWebviewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * webView is set once here, and _localFieldCount goes straight to the superclass.
   */
  protected CpFragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static CpFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates cp_fragment_webview under root, attaching only when attachToRoot is
    // true, and casts the created binding to this type.
    return ViewDataBinding.<CpFragmentWebviewBinding>inflateInternal(inflater, R.layout.cp_fragment_webview, root, attachToRoot, component);
  }

  @NonNull
  public static CpFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the root is returned detached.
    return ViewDataBinding.<CpFragmentWebviewBinding>inflateInternal(inflater, R.layout.cp_fragment_webview, null, false, component);
  }

  @NonNull
  public static CpFragmentWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpFragmentWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from cp_fragment_webview.
    return (CpFragmentWebviewBinding)bind(component, view, R.layout.cp_fragment_webview);
  }
}
