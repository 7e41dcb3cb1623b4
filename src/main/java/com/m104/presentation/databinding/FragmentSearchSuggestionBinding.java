/*
 * Exposes nine views of the fragment_search_suggestion layout as final public fields: three
 * RecyclerViews, two SwipeRefreshLayouts, three TextViews and one LinearLayout. Static factories
 * inflate the layout or bind an existing view. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and call the deprecated overloads that take an Object
 * component. A concrete subclass such as FragmentSearchSuggestionBindingImpl finds the views and
 * passes them to the protected constructor. The fields are set once there and never change.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.m104.presentation.R;

public abstract class FragmentSearchSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final TextView bntClearSearchHistory;

  @NonNull
  public final RecyclerView emptyViewPopularKeyword;

  @NonNull
  public final RecyclerView emptyViewSearchHistory;

  @NonNull
  public final TextView emptyViewSearchHistoryLabel;

  @NonNull
  public final LinearLayout emptyViewSearchHistoryLabelContainer;

  @NonNull
  public final TextView emptyViewSearchHistoryText;

  @NonNull
  public final RecyclerView list;

  /**
   * swipeRefresh and swipeRefreshEmptyView are separate widgets of the same type, so code that
   * toggles refreshing must pick the one that is showing.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshEmptyView;

  /**
   * Arguments are positional, with three RecyclerViews, three TextViews and two
   * SwipeRefreshLayouts of equal type, so an order mismatch in a subclass compiles but swaps views
   * between fields.
   */
  protected FragmentSearchSuggestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bntClearSearchHistory, RecyclerView emptyViewPopularKeyword,
      RecyclerView emptyViewSearchHistory, TextView emptyViewSearchHistoryLabel,
      LinearLayout emptyViewSearchHistoryLabelContainer, TextView emptyViewSearchHistoryText,
      RecyclerView list, SwipeRefreshLayout swipeRefresh, SwipeRefreshLayout swipeRefreshEmptyView) {
    // Stores the component, root and observable-field count in the base class;
    // FragmentSearchSuggestionBindingImpl passes 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.bntClearSearchHistory = bntClearSearchHistory;
    this.emptyViewPopularKeyword = emptyViewPopularKeyword;
    this.emptyViewSearchHistory = emptyViewSearchHistory;
    this.emptyViewSearchHistoryLabel = emptyViewSearchHistoryLabel;
    this.emptyViewSearchHistoryLabelContainer = emptyViewSearchHistoryLabelContainer;
    this.emptyViewSearchHistoryText = emptyViewSearchHistoryText;
    this.list = list;
    this.swipeRefresh = swipeRefresh;
    this.swipeRefreshEmptyView = swipeRefreshEmptyView;
  }

  /**
   * Default-component path; the component is null unless one was registered with DataBindingUtil.
   */
  @NonNull
  public static FragmentSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library to provide the DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_search_suggestion through the library, which returns its binding for that
    // layout; attachToRoot matters only with a non-null root.
    return ViewDataBinding.<FragmentSearchSuggestionBinding>inflateInternal(inflater, R.layout.fragment_search_suggestion, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller decides where the returned root goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library to provide the DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchSuggestionBinding>inflateInternal(inflater, R.layout.fragment_search_suggestion, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_search_suggestion instead of inflating a new one.
   */
  public static FragmentSearchSuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library to provide the DataBindingComponent.
   */
  @Deprecated
  public static FragmentSearchSuggestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library returns the binding it holds for fragment_search_suggestion;
    // passing a view from a different layout does not produce this type.
    return (FragmentSearchSuggestionBinding)bind(component, view, R.layout.fragment_search_suggestion);
  }
}
