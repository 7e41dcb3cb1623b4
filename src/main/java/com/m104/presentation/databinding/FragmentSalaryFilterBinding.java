/*
 * Declares the typed view fields for the salary filter layout and the static entry points that
 * produce them; a concrete subclass's constructor assigns the fields once. Every inflate overload
 * ends in ViewDataBinding.inflateInternal for R.layout.fragment_salary_filter. bind goes through
 * ViewDataBinding.bind, which looks up the concrete binding class registered for that layout ID.
 * The shorter overloads fill in DataBindingUtil's default component, so callers normally pass
 * none.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.SalaryView;

public abstract class FragmentSalaryFilterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final AppCompatCheckBox checkboxMatchAll;

  @NonNull
  public final CardView layerFront;

  @NonNull
  public final FrameLayout layoutMatchAll;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SalaryView salaryView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * Protected, so only subclasses construct it. _localFieldCount goes straight to ViewDataBinding,
   * and the view arguments arrive already cast from the subclass's mapped bindings array.
   */
  protected FragmentSalaryFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBarContainer, Button btnConfirm, AppCompatCheckBox checkboxMatchAll,
      CardView layerFront, FrameLayout layoutMatchAll, NestedScrollView nestedScrollView,
      SalaryView salaryView, Toolbar toolbar, FrameLayout toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarContainer = bottomBarContainer;
    this.btnConfirm = btnConfirm;
    this.checkboxMatchAll = checkboxMatchAll;
    this.layerFront = layerFront;
    this.layoutMatchAll = layoutMatchAll;
    this.nestedScrollView = nestedScrollView;
    this.salaryView = salaryView;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  public static FragmentSalaryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, so both paths inflate the
    // same way.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSalaryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the caller's parent and attach flag as given; when attachToRoot is false, the returned
    // binding's root is left outside the parent.
    return ViewDataBinding.<FragmentSalaryFilterBinding>inflateInternal(inflater, R.layout.fragment_salary_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSalaryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must place
    // the root itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSalaryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is never attached here.
    return ViewDataBinding.<FragmentSalaryFilterBinding>inflateInternal(inflater, R.layout.fragment_salary_filter, null, false, component);
  }

  public static FragmentSalaryFilterBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSalaryFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the layout ID to ViewDataBinding.bind so it can pick the matching concrete binding,
    // then narrows the result to this abstract type.
    return (FragmentSalaryFilterBinding)bind(component, view, R.layout.fragment_salary_filter);
  }
}
