/*
 * Declares the data-binding type for the item_my_saved_company layout. It exposes its text views,
 * checkbox, icon, guideline, progress bar, card and two linear layouts, plus four nested
 * welfare-tag bindings. The constructor only stores what it is given; which view fills which field
 * is decided by the subclass that maps the layout. The static factories pass
 * R.layout.item_my_saved_company to ViewDataBinding. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.m104.presentation.R;

public abstract class ItemMySavedCompanyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final FrameLayout checkboxFrameLayout;

  @NonNull
  public final TextView companyAreaIndustryTextView;

  @NonNull
  public final TextView companyCapitalEmployeeCountTextView;

  @NonNull
  public final TextView companyFollowedJobsCountTextView;

  @NonNull
  public final TextView companyNameTextView;

  @NonNull
  public final TextView companyVacanciesTextView;

  /**
   * Held like any other view, though a Guideline only positions its siblings in a ConstraintLayout
   * and draws nothing itself.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final LinearLayout idLinearLine;

  /**
   * Filled from slot 0 of the bindings array in ItemMySavedCompanyBindingImpl, which is the
   * layout's root, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final CardView layerFront;

  @NonNull
  public final ProgressBar saveProgressBar;

  @NonNull
  public final TextView saveTextView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView vipLayout;

  /**
   * The four welfare fields hold nested ItemJobWelfareTagBinding instances rather than views, one
   * for each tag view. ItemMySavedCompanyBindingImpl binds each one only when its view was found
   * and passes null otherwise.
   */
  @NonNull
  public final ItemJobWelfareTagBinding welfare1View;

  @NonNull
  public final ItemJobWelfareTagBinding welfare2View;

  @NonNull
  public final ItemJobWelfareTagBinding welfare3View;

  @NonNull
  public final ItemJobWelfareTagBinding welfare4View;

  /**
   * Filled from slot 1 of the bindings array. That slot has no entry in the id map, so the view is
   * found by its tag rather than by its id.
   */
  @NonNull
  public final LinearLayout welfareLinearLayout;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its observable-field tracking from
   * it; ItemMySavedCompanyBindingImpl passes 0.
   */
  protected ItemMySavedCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkbox, FrameLayout checkboxFrameLayout, TextView companyAreaIndustryTextView,
      TextView companyCapitalEmployeeCountTextView, TextView companyFollowedJobsCountTextView,
      TextView companyNameTextView, TextView companyVacanciesTextView, Guideline guidelineLeft,
      ShapeableImageView icon, LinearLayout idLinearLine, CardView layerFront,
      ProgressBar saveProgressBar, TextView saveTextView, TextView statusText, TextView vipLayout,
      ItemJobWelfareTagBinding welfare1View, ItemJobWelfareTagBinding welfare2View,
      ItemJobWelfareTagBinding welfare3View, ItemJobWelfareTagBinding welfare4View,
      LinearLayout welfareLinearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.checkboxFrameLayout = checkboxFrameLayout;
    this.companyAreaIndustryTextView = companyAreaIndustryTextView;
    this.companyCapitalEmployeeCountTextView = companyCapitalEmployeeCountTextView;
    this.companyFollowedJobsCountTextView = companyFollowedJobsCountTextView;
    this.companyNameTextView = companyNameTextView;
    this.companyVacanciesTextView = companyVacanciesTextView;
    this.guidelineLeft = guidelineLeft;
    this.icon = icon;
    this.idLinearLine = idLinearLine;
    this.layerFront = layerFront;
    this.saveProgressBar = saveProgressBar;
    this.saveTextView = saveTextView;
    this.statusText = statusText;
    this.vipLayout = vipLayout;
    this.welfare1View = welfare1View;
    this.welfare2View = welfare2View;
    this.welfare3View = welfare3View;
    this.welfare4View = welfare4View;
    this.welfareLinearLayout = welfareLinearLayout;
  }

  @NonNull
  public static ItemMySavedCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMySavedCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight through to the inflation, unlike the view-binding classes in
    // this package, which always inflate unattached and attach by hand.
    return ViewDataBinding.<ItemMySavedCompanyBinding>inflateInternal(inflater, R.layout.item_my_saved_company, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMySavedCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMySavedCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches, because root is null and attachToRoot is false.
    return ViewDataBinding.<ItemMySavedCompanyBinding>inflateInternal(inflater, R.layout.item_my_saved_company, null, false, component);
  }

  public static ItemMySavedCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMySavedCompanyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is created. The cast assumes that class extends
    // this type, as ItemMySavedCompanyBindingImpl does.
    return (ItemMySavedCompanyBinding)bind(component, view, R.layout.item_my_saved_company);
  }
}
