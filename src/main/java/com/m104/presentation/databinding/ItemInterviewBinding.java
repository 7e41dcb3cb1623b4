/*
 * Declares the abstract data-binding base for the interview item: twelve typed view fields and
 * static factories that inflate or bind item_interview through the data binding library. The
 * library returns a concrete subclass such as ItemInterviewBindingImpl. Overloads without a
 * component use DataBindingUtil's default component and delegate to the deprecated overloads that
 * take one, which call into ViewDataBinding.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class ItemInterviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final TextView dateDayInWeek;

  @NonNull
  public final TextView dateDayOfMonth;

  @NonNull
  public final TextView dateDayTime;

  @NonNull
  public final LinearLayout idActionLayout;

  @NonNull
  public final TextView idAddCalendarView;

  @NonNull
  public final TextView idAddressField;

  @NonNull
  public final TextView idCancelInterviewView;

  @NonNull
  public final TextView idOrgField;

  @NonNull
  public final ConstraintLayout infoContent;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final CardView layerFront;

  /**
   * Subclasses resolve the views and pass them in; _localFieldCount tells ViewDataBinding how many
   * observable fields the subclass tracks.
   */
  protected ItemInterviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dateContainer, TextView dateDayInWeek, TextView dateDayOfMonth,
      TextView dateDayTime, LinearLayout idActionLayout, TextView idAddCalendarView,
      TextView idAddressField, TextView idCancelInterviewView, TextView idOrgField,
      ConstraintLayout infoContent, TextView jobName, CardView layerFront) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateContainer = dateContainer;
    this.dateDayInWeek = dateDayInWeek;
    this.dateDayOfMonth = dateDayOfMonth;
    this.dateDayTime = dateDayTime;
    this.idActionLayout = idActionLayout;
    this.idAddCalendarView = idAddCalendarView;
    this.idAddressField = idAddressField;
    this.idCancelInterviewView = idCancelInterviewView;
    this.idOrgField = idOrgField;
    this.infoContent = infoContent;
    this.jobName = jobName;
    this.layerFront = layerFront;
  }

  @NonNull
  public static ItemInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers without one go through the same path as
    // the component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_interview and binds it. The view is added to root only when
    // attachToRoot is true; otherwise root supplies layout params.
    return ViewDataBinding.<ItemInterviewBinding>inflateInternal(inflater, R.layout.item_interview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then falls through to the overload below with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated view gets no layout params from a parent and is not
    // attached anywhere.
    return ViewDataBinding.<ItemInterviewBinding>inflateInternal(inflater, R.layout.item_interview, null, false, component);
  }

  public static ItemInterviewBinding bind(@NonNull View view) {
    // Reuses the default component, as the inflate overloads do, so the binding is built the same
    // way.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInterviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for item_interview against view, which must come from that
    // layout, and the result is cast to this type.
    return (ItemInterviewBinding)bind(component, view, R.layout.item_interview);
  }
}
