/*
 * Declares the typed view handles and the one bindable value for the
 * cp_fragment_short_resume_recommend_job layout. A subclass finds the views in the inflated tree
 * and passes them to the constructor, which stores them in final fields, so the handles never
 * change for the life of the binding. Callers get an instance by inflating the layout or by
 * binding an existing view, then set the isRecommendJobDataEmpty flag through the abstract setter;
 * the getter returns whatever was last stored. All inflate and bind overloads that take no
 * component go through DataBindingUtil.getDefaultComponent().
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.m104.presentation.R;
import com.m104.presentation.feature.c_profile.view.customview.PromotionAdView;

public abstract class CpFragmentShortResumeRecommendJobBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final RelativeLayout idBottomLayout;

  @NonNull
  public final TextView idCompleteBlockDesc;

  @NonNull
  public final TextView idCompleteBlockTitle;

  /**
   * The field name follows the layout id id_oepn_setting_btn exactly as spelled there.
   */
  @NonNull
  public final AppCompatButton idOepnSettingBtn;

  @NonNull
  public final AppCompatButton idPreviewBtn;

  @NonNull
  public final TextView idRecommendListTitle;

  @NonNull
  public final RecyclerView idRecyclerList;

  @NonNull
  public final LinearLayout idScrollableContainer;

  @NonNull
  public final PromotionAdView promotionAdView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView upgradeToNormalResumeActionTextView;

  @NonNull
  public final ConstraintLayout upgradeToNormalResumeConstraintLayout;

  @NonNull
  public final TextView upgradeToNormalResumeTitleTextView;

  @NonNull
  public final LinearLayout viewContainer;

  /**
   * Backing value for the isRecommendJobDataEmpty variable; being a boxed Boolean, it stays null
   * until a setter call stores something.
   */
  @Bindable
  protected Boolean mIsRecommendJobDataEmpty;

  /**
   * Views must arrive in this parameter order. Several share a type (seven TextViews, two
   * LinearLayouts, two AppCompatButtons), so a reordered argument list still compiles but wires
   * the wrong view to a field.
   */
  protected CpFragmentShortResumeRecommendJobBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView, AppBarLayout appbar,
      TextView btnClose, RelativeLayout idBottomLayout, TextView idCompleteBlockDesc,
      TextView idCompleteBlockTitle, AppCompatButton idOepnSettingBtn, AppCompatButton idPreviewBtn,
      TextView idRecommendListTitle, RecyclerView idRecyclerList, LinearLayout idScrollableContainer,
      PromotionAdView promotionAdView, SwipeRefreshLayout swipeRefresh,
      TextView upgradeToNormalResumeActionTextView,
      ConstraintLayout upgradeToNormalResumeConstraintLayout,
      TextView upgradeToNormalResumeTitleTextView, LinearLayout viewContainer) {
    // CpFragmentShortResumeRecommendJobBindingImpl passes 0 here, so the base class tracks no
    // observable fields for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.appbar = appbar;
    this.btnClose = btnClose;
    this.idBottomLayout = idBottomLayout;
    this.idCompleteBlockDesc = idCompleteBlockDesc;
    this.idCompleteBlockTitle = idCompleteBlockTitle;
    this.idOepnSettingBtn = idOepnSettingBtn;
    this.idPreviewBtn = idPreviewBtn;
    this.idRecommendListTitle = idRecommendListTitle;
    this.idRecyclerList = idRecyclerList;
    this.idScrollableContainer = idScrollableContainer;
    this.promotionAdView = promotionAdView;
    this.swipeRefresh = swipeRefresh;
    this.upgradeToNormalResumeActionTextView = upgradeToNormalResumeActionTextView;
    this.upgradeToNormalResumeConstraintLayout = upgradeToNormalResumeConstraintLayout;
    this.upgradeToNormalResumeTitleTextView = upgradeToNormalResumeTitleTextView;
    this.viewContainer = viewContainer;
  }

  /**
   * Abstract so the implementation decides what storing the flag does beyond keeping it in
   * mIsRecommendJobDataEmpty.
   */
  public abstract void setIsRecommendJobDataEmpty(@Nullable Boolean IsRecommendJobDataEmpty);

  @Nullable
  public Boolean getIsRecommendJobDataEmpty() {
    // Returns the last stored value, or null if the setter was never called or was called with
    // null.
    return mIsRecommendJobDataEmpty;
  }

  @NonNull
  public static CpFragmentShortResumeRecommendJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; attachToRoot true also adds the
    // inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpFragmentShortResumeRecommendJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.cp_fragment_short_resume_recommend_job and returns the
    // binding built for it, cast to this type.
    return ViewDataBinding.<CpFragmentShortResumeRecommendJobBinding>inflateInternal(inflater, R.layout.cp_fragment_short_resume_recommend_job, root, attachToRoot, component);
  }

  @NonNull
  public static CpFragmentShortResumeRecommendJobBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, this path always yields a detached tree: root null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpFragmentShortResumeRecommendJobBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CpFragmentShortResumeRecommendJobBinding>inflateInternal(inflater, R.layout.cp_fragment_short_resume_recommend_job, null, false, component);
  }

  public static CpFragmentShortResumeRecommendJobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpFragmentShortResumeRecommendJobBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds if view was inflated from cp_fragment_short_resume_recommend_job, since
    // that layout id selects the binding class.
    return (CpFragmentShortResumeRecommendJobBinding)bind(component, view, R.layout.cp_fragment_short_resume_recommend_job);
  }
}
