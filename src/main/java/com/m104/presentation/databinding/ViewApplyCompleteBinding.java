/*
 * Gives typed access to the views of the view_apply_complete layout, with one final field per view
 * that has an id, each set once through the protected constructor by a concrete subclass. Every
 * static inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and both
 * bind overloads end in ViewDataBinding.bind. Which concrete class is built is therefore decided
 * inside the data binding library by layout id, not here. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(), so callers normally need only those.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.m104.presentation.R;
import com.m104.presentation.view.LottieSwipeRefreshLayout;

public abstract class ViewApplyCompleteBinding extends ViewDataBinding {
  public final RecyclerView addonList;

  public final LinearLayout addonListContainer;

  public final LinearLayout bottomBarContainer;

  public final TextView bottomButton;

  public final AppCompatButton btnRevertAppliedJob;

  public final LinearLayout cancelAppliedJobLayout;

  public final TextView desc;

  public final RecyclerView list;

  public final TextView previewSnapshot;

  public final TextView similarListTitle;

  public final LottieSwipeRefreshLayout swipeRefresh;

  public final TextView title;

  public final TextView tvNote;

  public final TextView txtRevertAppliedJob;

  /**
   * Outermost LinearLayout of the layout; the subclass fills it from slot 0 of its mapped views,
   * which is the root.
   */
  public final LinearLayout viewRoot;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass passes
   * 0, and every view argument is stored as given, in this order.
   */
  protected ViewApplyCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView addonList, LinearLayout addonListContainer, LinearLayout bottomBarContainer,
      TextView bottomButton, AppCompatButton btnRevertAppliedJob,
      LinearLayout cancelAppliedJobLayout, TextView desc, RecyclerView list,
      TextView previewSnapshot, TextView similarListTitle, LottieSwipeRefreshLayout swipeRefresh,
      TextView title, TextView tvNote, TextView txtRevertAppliedJob, LinearLayout viewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addonList = addonList;
    this.addonListContainer = addonListContainer;
    this.bottomBarContainer = bottomBarContainer;
    this.bottomButton = bottomButton;
    this.btnRevertAppliedJob = btnRevertAppliedJob;
    this.cancelAppliedJobLayout = cancelAppliedJobLayout;
    this.desc = desc;
    this.list = list;
    this.previewSnapshot = previewSnapshot;
    this.similarListTitle = similarListTitle;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.tvNote = tvNote;
    this.txtRevertAppliedJob = txtRevertAppliedJob;
    this.viewRoot = viewRoot;
  }

  @NonNull
  public static ViewApplyCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; either way root, when given,
    // supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewApplyCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewApplyCompleteBinding>inflateInternal(inflater, R.layout.view_apply_complete, root, attachToRoot, component);
  }

  @NonNull
  public static ViewApplyCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewApplyCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<ViewApplyCompleteBinding>inflateInternal(inflater, R.layout.view_apply_complete, null, false, component);
  }

  public static ViewApplyCompleteBinding bind(@NonNull View view) {
    // Binds a view already inflated from view_apply_complete, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewApplyCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id passed is this class's own layout.
    return (ViewApplyCompleteBinding)bind(component, view, R.layout.view_apply_complete);
  }
}
