/*
 * Holds typed handles for the cp_fragment_summary layout: a toolbar, a swipe-refresh container, a
 * tip text, a container layout and five option rows. Each row is exposed as its own
 * CpItemOptionCheckboxBinding rather than a bare view, so callers reach the controls inside a row
 * through that nested binding. Instances come from inflating the layout or binding an existing
 * tree, and the overloads without a component pass DataBindingUtil.getDefaultComponent(). No
 * bindable variables are declared, so the binding carries view references only.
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

public abstract class CpFragmentSummaryBinding extends ViewDataBinding {
  /**
   * Every checkbox field shares the CpItemOptionCheckboxBinding type, so two of them swapped in
   * the constructor call would compile and silently show one row's controls under another's name.
   */
  @NonNull
  public final CpItemOptionCheckboxBinding demandJobCheckbox;

  @NonNull
  public final CpItemOptionCheckboxBinding experienceSeniorityCheckbox;

  @NonNull
  public final CpItemOptionCheckboxBinding highestEducationCheckbox;

  @NonNull
  public final TextView layoutConfigTipText;

  @NonNull
  public final CpItemOptionCheckboxBinding recentJobCheckbox;

  @NonNull
  public final CpItemOptionCheckboxBinding residentialAreaCheckbox;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout viewContainer;

  /**
   * Parameters follow the field names in alphabetical order; a subclass must pass the nested
   * bindings and views in exactly this order.
   */
  protected CpFragmentSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CpItemOptionCheckboxBinding demandJobCheckbox,
      CpItemOptionCheckboxBinding experienceSeniorityCheckbox,
      CpItemOptionCheckboxBinding highestEducationCheckbox, TextView layoutConfigTipText,
      CpItemOptionCheckboxBinding recentJobCheckbox,
      CpItemOptionCheckboxBinding residentialAreaCheckbox, SwipeRefreshLayout swipeRefresh,
      Toolbar toolbar, LinearLayout viewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.demandJobCheckbox = demandJobCheckbox;
    this.experienceSeniorityCheckbox = experienceSeniorityCheckbox;
    this.highestEducationCheckbox = highestEducationCheckbox;
    this.layoutConfigTipText = layoutConfigTipText;
    this.recentJobCheckbox = recentJobCheckbox;
    this.residentialAreaCheckbox = residentialAreaCheckbox;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.viewContainer = viewContainer;
  }

  @NonNull
  public static CpFragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout parameters and receives the inflated view only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpFragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.cp_fragment_summary and returns its binding, cast to this
    // type.
    return ViewDataBinding.<CpFragmentSummaryBinding>inflateInternal(inflater, R.layout.cp_fragment_summary, root, attachToRoot, component);
  }

  @NonNull
  public static CpFragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree always comes back detached: root null and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpFragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CpFragmentSummaryBinding>inflateInternal(inflater, R.layout.cp_fragment_summary, null, false, component);
  }

  public static CpFragmentSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpFragmentSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from cp_fragment_summary, since that layout id
    // selects the binding class.
    return (CpFragmentSummaryBinding)bind(component, view, R.layout.cp_fragment_summary);
  }
}
