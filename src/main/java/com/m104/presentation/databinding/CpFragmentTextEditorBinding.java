/*
 * Declares the binding type for the text-editor fragment layout, exposing its swipe refresh,
 * toolbar and web view. Every inflate and bind overload goes through the library with the layout
 * id cp_fragment_text_editor. Overloads without a component argument use DataBindingUtil's default
 * component, and the deprecated ones take it explicitly.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.m104.presentation.R;

public abstract class CpFragmentTextEditorBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount tells the superclass how many observed slots the concrete subclass uses. The
   * three views are set once here and never reassigned.
   */
  protected CpFragmentTextEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout swipeRefresh, Toolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static CpFragmentTextEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpFragmentTextEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only if attachToRoot is true,
    // and returns the binding created for it, cast to this type.
    return ViewDataBinding.<CpFragmentTextEditorBinding>inflateInternal(inflater, R.layout.cp_fragment_text_editor, root, attachToRoot, component);
  }

  @NonNull
  public static CpFragmentTextEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpFragmentTextEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the root is returned detached.
    return ViewDataBinding.<CpFragmentTextEditorBinding>inflateInternal(inflater, R.layout.cp_fragment_text_editor, null, false, component);
  }

  @NonNull
  public static CpFragmentTextEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpFragmentTextEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from cp_fragment_text_editor, because that layout
    // id determines which binding class is produced.
    return (CpFragmentTextEditorBinding)bind(component, view, R.layout.cp_fragment_text_editor);
  }
}
