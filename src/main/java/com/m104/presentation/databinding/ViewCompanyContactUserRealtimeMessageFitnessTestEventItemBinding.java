/*
 * Data-binding holder for the fitness-test event item layout. It exposes a container, an action
 * button, an expand image and a title text as fields of a ViewDataBinding subclass. The static
 * inflate and bind overloads all reach ViewDataBinding's inflateInternal or bind, using the same
 * layout id. The overloads with no component argument supply
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones let a caller pass a component of
 * their own. The class is abstract, so these factories return instances typed as this class, not
 * built with new.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class ViewCompanyContactUserRealtimeMessageFitnessTestEventItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatButton idActionBtn;

  @NonNull
  public final AppCompatImageView idExpandableView;

  @NonNull
  public final TextView idTvTitle;

  /**
   * Protected. Instances come through the static factories via ViewDataBinding, not through direct
   * construction by callers. The three leading arguments are passed unchanged to the superclass.
   */
  protected ViewCompanyContactUserRealtimeMessageFitnessTestEventItemBinding(
      Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container,
      AppCompatButton idActionBtn, AppCompatImageView idExpandableView, TextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.idActionBtn = idActionBtn;
    this.idExpandableView = idExpandableView;
    this.idTvTitle = idTvTitle;
  }

  @NonNull
  public static ViewCompanyContactUserRealtimeMessageFitnessTestEventItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, then defers to the deprecated overload that takes
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCompanyContactUserRealtimeMessageFitnessTestEventItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this item's layout and returns it cast to this class, honoring root
    // and attachToRoot as given.
    return ViewDataBinding.<ViewCompanyContactUserRealtimeMessageFitnessTestEventItemBinding>inflateInternal(inflater, R.layout.view_company_contact_user_realtime_message_fitness_test_event_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCompanyContactUserRealtimeMessageFitnessTestEventItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Parentless shortcut: no root and no attach, with the default component supplied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCompanyContactUserRealtimeMessageFitnessTestEventItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same layout id as the other overloads, so every entry point yields a binding for the same
    // item layout.
    return ViewDataBinding.<ViewCompanyContactUserRealtimeMessageFitnessTestEventItemBinding>inflateInternal(inflater, R.layout.view_company_contact_user_realtime_message_fitness_test_event_item, null, false, component);
  }

  public static ViewCompanyContactUserRealtimeMessageFitnessTestEventItemBinding bind(
      @NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCompanyContactUserRealtimeMessageFitnessTestEventItemBinding bind(
      @NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this class. The layout id is passed so the
    // binding is matched to this item layout.
    return (ViewCompanyContactUserRealtimeMessageFitnessTestEventItemBinding)bind(component, view, R.layout.view_company_contact_user_realtime_message_fitness_test_event_item);
  }
}
