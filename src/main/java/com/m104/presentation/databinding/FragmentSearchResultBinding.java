/*
 * Exposes the fifteen id-bearing views of the fragment_search_result layout as final public
 * fields, and offers static factories that either inflate that layout or bind an already inflated
 * view. Every factory ends in the four-argument inflate or the two-argument bind. The shorter
 * overloads fill in the component with DataBindingUtil.getDefaultComponent(). The data binding
 * library builds the instance. A concrete subclass such as FragmentSearchResultBindingImpl looks
 * up the views and passes them to the protected constructor. The fields never change after
 * construction, so callers read views directly instead of calling findViewById.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.m104.presentation.R;

public abstract class FragmentSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final AppBarLayout countBarLayout;

  @NonNull
  public final TextView countTitleView;

  @NonNull
  public final ImageView emptyImageView;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final TextView errorCode;

  @NonNull
  public final FrameLayout errorCodeContainer;

  /**
   * Typed as SwipeMenuRecyclerView from com.aitsuki.swipe, unlike recommendFilterTagRecyclerView,
   * so swipe-menu calls need no cast.
   */
  @NonNull
  public final SwipeMenuRecyclerView list;

  @NonNull
  public final ConstraintLayout loadRetry;

  @NonNull
  public final RecyclerView recommendFilterTagRecyclerView;

  @NonNull
  public final TextView retryMessage;

  @NonNull
  public final CoordinatorLayout snackBarCoordinatorLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvSortFilterOption;

  /**
   * View parameters are positional and several share a type (five TextViews, two
   * ConstraintLayouts), so swapping two arguments in a subclass would still compile but attach the
   * wrong view to a field.
   */
  protected FragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRetry, AppBarLayout countBarLayout, TextView countTitleView, ImageView emptyImageView,
      TextView emptyTextView, ConstraintLayout emptyView, TextView errorCode,
      FrameLayout errorCodeContainer, SwipeMenuRecyclerView list, ConstraintLayout loadRetry,
      RecyclerView recommendFilterTagRecyclerView, TextView retryMessage,
      CoordinatorLayout snackBarCoordinatorLayout, SwipeRefreshLayout swipeRefresh,
      TextView tvSortFilterOption) {
    // The base class records the component, the root and the count of observable local fields
    // before any view is stored; the Impl subclass passes 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.countBarLayout = countBarLayout;
    this.countTitleView = countTitleView;
    this.emptyImageView = emptyImageView;
    this.emptyTextView = emptyTextView;
    this.emptyView = emptyView;
    this.errorCode = errorCode;
    this.errorCodeContainer = errorCodeContainer;
    this.list = list;
    this.loadRetry = loadRetry;
    this.recommendFilterTagRecyclerView = recommendFilterTagRecyclerView;
    this.retryMessage = retryMessage;
    this.snackBarCoordinatorLayout = snackBarCoordinatorLayout;
    this.swipeRefresh = swipeRefresh;
    this.tvSortFilterOption = tvSortFilterOption;
  }

  /**
   * Uses whatever component was registered through DataBindingUtil.setDefaultComponent, which is
   * null if none was set.
   */
  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library to provide the DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_search_result and returns the binding the library creates
    // for it; attachToRoot only has an effect when root is non-null, as with LayoutInflater.
    return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Root-less path: the inflated root gets no LayoutParams from a parent until the caller adds
    // it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library to provide the DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach mean the caller owns placement of the returned binding's root
    // view.
    return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating one; the view must have been inflated from
   * fragment_search_result.
   */
  public static FragmentSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library to provide the DataBindingComponent.
   */
  @Deprecated
  public static FragmentSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding it holds for fragment_search_result, so
    // a view from another layout does not yield this type.
    return (FragmentSearchResultBinding)bind(component, view, R.layout.fragment_search_result);
  }
}
