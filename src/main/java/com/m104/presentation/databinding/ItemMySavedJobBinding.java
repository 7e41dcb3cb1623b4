/*
 * Holds typed references to the views of layout item_my_saved_job and offers static factories that
 * inflate or bind that layout through the data-binding runtime. The class is abstract: a subclass
 * maps the inflated views and passes them to the protected constructor, which stores them in the
 * public final fields. The factory overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the overload that names one. Both inflate
 * paths end in ViewDataBinding.inflateInternal and both bind paths end in ViewDataBinding's own
 * bind, always with this layout's id, so every route resolves against the same layout resource.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.m104.presentation.R;

public abstract class ItemMySavedJobBinding extends ViewDataBinding {
  @NonNull
  public final TextView adLabel;

  @NonNull
  public final TextView applyStatus;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final FrameLayout checkboxFrameLayout;

  @NonNull
  public final ConstraintLayout frontView;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineRight2;

  @NonNull
  public final TextView hireStatusTextView;

  @NonNull
  public final TextView idTvNearBy;

  @NonNull
  public final TextView jobActivelyHiringTextView;

  @NonNull
  public final FrameLayout layerBlockCompany;

  @NonNull
  public final CardView layerFront;

  @NonNull
  public final TextView openDate;

  @NonNull
  public final TextView organizationName;

  @NonNull
  public final TextView recentAppliedCount;

  @NonNull
  public final TextView salaryOffer;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final ViewSwitcher saveViewSwitcher;

  @NonNull
  public final TextView seniorityLocation;

  @NonNull
  public final SwipeRevealLayout swipeView;

  @NonNull
  public final Flow tagFlow;

  @NonNull
  public final Barrier tagFlowEndBarrier;

  @NonNull
  public final TextView title;

  protected ItemMySavedJobBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adLabel, TextView applyStatus, ImageView checkbox, FrameLayout checkboxFrameLayout,
      ConstraintLayout frontView, Guideline guidelineRight, Guideline guidelineRight2,
      TextView hireStatusTextView, TextView idTvNearBy, TextView jobActivelyHiringTextView,
      FrameLayout layerBlockCompany, CardView layerFront, TextView openDate,
      TextView organizationName, TextView recentAppliedCount, TextView salaryOffer,
      ImageView saveBtn, ViewSwitcher saveViewSwitcher, TextView seniorityLocation,
      SwipeRevealLayout swipeView, Flow tagFlow, Barrier tagFlowEndBarrier, TextView title) {
    // The base class must be set up first; _localFieldCount tells it how many observable fields
    // the subclass watches. The view arguments that follow must arrive in exactly the order the
    // subclass casts them, because each field is a plain assignment with no type or null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.adLabel = adLabel;
    this.applyStatus = applyStatus;
    this.checkbox = checkbox;
    this.checkboxFrameLayout = checkboxFrameLayout;
    this.frontView = frontView;
    this.guidelineRight = guidelineRight;
    this.guidelineRight2 = guidelineRight2;
    this.hireStatusTextView = hireStatusTextView;
    this.idTvNearBy = idTvNearBy;
    this.jobActivelyHiringTextView = jobActivelyHiringTextView;
    this.layerBlockCompany = layerBlockCompany;
    this.layerFront = layerFront;
    this.openDate = openDate;
    this.organizationName = organizationName;
    this.recentAppliedCount = recentAppliedCount;
    this.salaryOffer = salaryOffer;
    this.saveBtn = saveBtn;
    this.saveViewSwitcher = saveViewSwitcher;
    this.seniorityLocation = seniorityLocation;
    this.swipeView = swipeView;
    this.tagFlow = tagFlow;
    this.tagFlowEndBarrier = tagFlowEndBarrier;
    this.title = title;
  }

  @NonNull
  public static ItemMySavedJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMySavedJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot true the new
    // view is added to root, and with false root only shapes the layout parameters.
    return ViewDataBinding.<ItemMySavedJobBinding>inflateInternal(inflater, R.layout.item_my_saved_job, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMySavedJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMySavedJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters written on the XML root are not applied until the
    // caller adds the view to a parent.
    return ViewDataBinding.<ItemMySavedJobBinding>inflateInternal(inflater, R.layout.item_my_saved_job, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_my_saved_job, such as one a list is reusing, instead
   * of inflating a new one.
   */
  public static ItemMySavedJobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMySavedJobBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type.
    return (ItemMySavedJobBinding)bind(component, view, R.layout.item_my_saved_job);
  }
}
