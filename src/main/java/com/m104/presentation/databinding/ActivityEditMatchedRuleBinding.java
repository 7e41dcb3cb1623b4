/*
 * Declares the data-binding holder type for activity_edit_matched_rule. It has typed fields for
 * the toolbar, the swipe-refresh container, the footer, the import and save buttons, and two
 * nested bindings for the included layouts. Every static inflate and bind entry point routes
 * through ViewDataBinding, which builds the concrete subclass for this layout ID. The
 * non-deprecated overloads supply DataBindingUtil's default component, and the deprecated ones
 * take the component explicitly.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.TextActionButtonView;

public abstract class ActivityEditMatchedRuleBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnImport;

  @NonNull
  public final TextActionButtonView btnSave;

  /**
   * Nested binding for the included matched-rule layout. Its own views are reached through this
   * object rather than through fields here.
   */
  @NonNull
  public final ViewMatchedRuleBinding idViewMatchedRule;

  @NonNull
  public final LinearLayout layoutFooter;

  /**
   * Nested binding for the included retry layout.
   */
  @NonNull
  public final ViewRetryBinding loadRetry;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount tells the base class how many observed slots the subclass tracks. The
   * concrete class passes 2, one for each nested binding.
   */
  protected ActivityEditMatchedRuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnImport, TextActionButtonView btnSave,
      ViewMatchedRuleBinding idViewMatchedRule, LinearLayout layoutFooter, ViewRetryBinding loadRetry,
      LinearLayout rootLayout, SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImport = btnImport;
    this.btnSave = btnSave;
    this.idViewMatchedRule = idViewMatchedRule;
    this.layoutFooter = layoutFooter;
    this.loadRetry = loadRetry;
    this.rootLayout = rootLayout;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityEditMatchedRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so that callers who do not use a custom binding component can
    // skip the argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditMatchedRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout ID and returns the binding instance created for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<ActivityEditMatchedRuleBinding>inflateInternal(inflater, R.layout.activity_edit_matched_rule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditMatchedRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditMatchedRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditMatchedRuleBinding>inflateInternal(inflater, R.layout.activity_edit_matched_rule, null, false, component);
  }

  /**
   * Unlike the inflate methods, this is not annotated NonNull. Its result is whatever the base
   * bind returns for this layout ID.
   */
  public static ActivityEditMatchedRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditMatchedRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works from the layout ID, and the cast narrows its result to this type.
    return (ActivityEditMatchedRuleBinding)bind(component, view, R.layout.activity_edit_matched_rule);
  }
}
