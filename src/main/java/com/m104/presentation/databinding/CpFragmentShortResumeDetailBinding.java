/*
 * Declares the typed view fields of the short-resume detail layout as a data binding whose
 * concrete subclass supplies the view instances. Every factory ends in ViewDataBinding. The
 * inflate overloads call inflateInternal with this layout's id, and the bind overloads call
 * ViewDataBinding.bind. When the caller passes no component, both use the default
 * DataBindingComponent. The overloads that take an Object component are deprecated, so callers
 * should prefer the ones without it.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.m104.presentation.R;

public abstract class CpFragmentShortResumeDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final View idBlockView;

  @NonNull
  public final RelativeLayout idBottomLayout;

  @NonNull
  public final LinearLayout idFragmentSectionContainer;

  @NonNull
  public final NestedScrollView idScrollviewContainer;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields; the
   * subclass shown passes 0 because this layout observes none.
   */
  protected CpFragmentShortResumeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSave, View idBlockView, RelativeLayout idBottomLayout,
      LinearLayout idFragmentSectionContainer, NestedScrollView idScrollviewContainer,
      ConstraintLayout rootContainer, SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.idBlockView = idBlockView;
    this.idBottomLayout = idBottomLayout;
    this.idFragmentSectionContainer = idFragmentSectionContainer;
    this.idScrollviewContainer = idScrollviewContainer;
    this.rootContainer = rootContainer;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CpFragmentShortResumeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds; it is null when none has been set,
    // which the @Nullable component parameter allows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpFragmentShortResumeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning: with attachToRoot true the inflated
    // tree is added to root.
    return ViewDataBinding.<CpFragmentShortResumeDetailBinding>inflateInternal(inflater, R.layout.cp_fragment_short_resume_detail, root, attachToRoot, component);
  }

  @NonNull
  public static CpFragmentShortResumeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpFragmentShortResumeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attach false, so the returned binding's root is detached and has
    // no parent layout params.
    return ViewDataBinding.<CpFragmentShortResumeDetailBinding>inflateInternal(inflater, R.layout.cp_fragment_short_resume_detail, null, false, component);
  }

  @NonNull
  public static CpFragmentShortResumeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpFragmentShortResumeDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast to this
    // layout's class.
    return (CpFragmentShortResumeDetailBinding)bind(component, view, R.layout.cp_fragment_short_resume_detail);
  }
}
