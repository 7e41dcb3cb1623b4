/*
 * Gives typed access to the views of the fragment_company_contact_user_realtime_detail layout,
 * holding ten of them as final fields that a concrete subclass fills from its own view lookup.
 * Every static inflate and bind factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id. The overloads without a component argument first
 * fetch DataBindingUtil.getDefaultComponent() and pass it on. Callers keep the returned object for
 * as long as the view lives and read the fields directly, because nothing here replaces them.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.m104.presentation.R;
import com.m104.presentation.customview.chat_ui.ChatView;

/**
 * The object that callers receive is a subclass that knows which mapped slot holds each view; this
 * type only declares the fields and the factories.
 */
public abstract class FragmentCompanyContactUserRealtimeDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomBarContainer;

  @NonNull
  public final RecyclerView idEventList;

  @NonNull
  public final ChatView idMessageContainer;

  @NonNull
  public final RecyclerView idQuickReplyContainer;

  @NonNull
  public final CardView idQuickReturnView;

  @NonNull
  public final TextView idTypingView;

  @NonNull
  public final ConstraintLayout idViewContainer;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  protected FragmentCompanyContactUserRealtimeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bottomBarContainer, RecyclerView idEventList,
      ChatView idMessageContainer, RecyclerView idQuickReplyContainer, CardView idQuickReturnView,
      TextView idTypingView, ConstraintLayout idViewContainer, ConstraintLayout rootContainer,
      SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarContainer = bottomBarContainer;
    this.idEventList = idEventList;
    this.idMessageContainer = idMessageContainer;
    this.idQuickReplyContainer = idQuickReplyContainer;
    this.idQuickReturnView = idQuickReturnView;
    this.idTypingView = idTypingView;
    this.idViewContainer = idViewContainer;
    this.rootContainer = rootContainer;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentCompanyContactUserRealtimeDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless one has been installed
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCompanyContactUserRealtimeDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout against root, attaches it only when attachToRoot is
    // true, and returns the binding built for the new root view, typed as this class.
    return ViewDataBinding.<FragmentCompanyContactUserRealtimeDetailBinding>inflateInternal(inflater, R.layout.fragment_company_contact_user_realtime_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompanyContactUserRealtimeDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCompanyContactUserRealtimeDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means the view is inflated detached and without parent layout
    // params, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentCompanyContactUserRealtimeDetailBinding>inflateInternal(inflater, R.layout.fragment_company_contact_user_realtime_detail, null, false, component);
  }

  public static FragmentCompanyContactUserRealtimeDetailBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout somewhere else, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentCompanyContactUserRealtimeDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the framework which binding to build, so the cast holds only for a view
    // inflated from fragment_company_contact_user_realtime_detail.
    return (FragmentCompanyContactUserRealtimeDetailBinding)bind(component, view, R.layout.fragment_company_contact_user_realtime_detail);
  }
}
