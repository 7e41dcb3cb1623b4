/*
 * Gives typed access to the views of the vc_view_history_thread_detail layout through twenty-one
 * final fields, and provides static factories that either inflate that layout or wrap a view tree
 * that has already been inflated. Each factory passes the same layout resource id to
 * ViewDataBinding, and that id links the view tree to this binding type. Callers then read views
 * from the fields instead of calling findViewById repeatedly. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and call the deprecated overloads that
 * take a component.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.TextActionButtonView;

public abstract class VcViewHistoryThreadDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView adLabel;

  @NonNull
  public final TextView applyStatus;

  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final TextActionButtonView bottomButton;

  @NonNull
  public final TextView closeStatus;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout frontView;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineRight2;

  @NonNull
  public final TextView hint;

  @NonNull
  public final CardView layerFront;

  /**
   * The concrete subclass finds this view by the platform id android.R.id.list, not by an
   * app-specific id.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * Holds the layout's root view. The concrete subclass fills it from slot 0 of its mapped-view
   * array.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final TextView openDate;

  @NonNull
  public final TextView organizationName;

  @NonNull
  public final TextView salaryOffer;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final ViewSwitcher saveViewSwitcher;

  @NonNull
  public final TextView seniorityLocation;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable local fields to
   * track; the subclass shown passes 0. Views are matched by position, so the subclass's super
   * call must list them in exactly this order or views end up in the wrong fields.
   */
  protected VcViewHistoryThreadDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView adLabel, TextView applyStatus, LinearLayout bottomBarContainer,
      TextActionButtonView bottomButton, TextView closeStatus, CoordinatorLayout coordinatorLayout,
      ConstraintLayout frontView, Guideline guidelineRight, Guideline guidelineRight2,
      TextView hint, CardView layerFront, RecyclerView list, ConstraintLayout mainView,
      TextView openDate, TextView organizationName, TextView salaryOffer, ImageView saveBtn,
      ViewSwitcher saveViewSwitcher, TextView seniorityLocation, SwipeRefreshLayout swipeRefresh,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLabel = adLabel;
    this.applyStatus = applyStatus;
    this.bottomBarContainer = bottomBarContainer;
    this.bottomButton = bottomButton;
    this.closeStatus = closeStatus;
    this.coordinatorLayout = coordinatorLayout;
    this.frontView = frontView;
    this.guidelineRight = guidelineRight;
    this.guidelineRight2 = guidelineRight2;
    this.hint = hint;
    this.layerFront = layerFront;
    this.list = list;
    this.mainView = mainView;
    this.openDate = openDate;
    this.organizationName = organizationName;
    this.salaryOffer = salaryOffer;
    this.saveBtn = saveBtn;
    this.saveViewSwitcher = saveViewSwitcher;
    this.seniorityLocation = seniorityLocation;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
  }

  @NonNull
  public static VcViewHistoryThreadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the caller must add the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VcViewHistoryThreadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.vc_view_history_thread_detail and returns the binding that
    // the data binding machinery maps to that layout id.
    return ViewDataBinding.<VcViewHistoryThreadDetailBinding>inflateInternal(inflater, R.layout.vc_view_history_thread_detail, null, false, component);
  }

  @NonNull
  public static VcViewHistoryThreadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent. A non-null parent also supplies the
    // root's layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VcViewHistoryThreadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Same inflation path as the two-argument overload, except that the parent and attach choice
    // are passed through instead of null and false.
    return ViewDataBinding.<VcViewHistoryThreadDetailBinding>inflateInternal(inflater, R.layout.vc_view_history_thread_detail, parent, attachToParent, component);
  }

  public static VcViewHistoryThreadDetailBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one. The view must have come from
    // this layout for the lookup by layout id to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VcViewHistoryThreadDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind called here is ViewDataBinding's, keyed on the layout id. Its result is cast
    // down to this type.
    return (VcViewHistoryThreadDetailBinding)bind(component, view, R.layout.vc_view_history_thread_detail);
  }
}
