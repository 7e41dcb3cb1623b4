/*
 * Describes the resume detail overview layout as typed final fields. These cover a collapsing
 * toolbar inside an app bar, a banner image with a scrim, a hint row, a block of milestone views
 * with a progress bar, and two recycler lists inside a custom nested scroll view under a
 * swipe-refresh container. Two included layouts are exposed as their own bindings. The constructor
 * is protected, so instances come only from the static inflate and bind methods, which pass this
 * layout's id and a binding component to ViewDataBinding.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.m104.presentation.R;
import com.m104.presentation.customview.view.HorizontalMilestoneView;
import com.m104.presentation.view.CustomNestedScrollView;

public abstract class CpViewResumeDetailOverviewBinding extends ViewDataBinding {

  public final TextView adLinkText;

  public final AppBarLayout appbar;

  /**
   * Typed as a plain View, so only generic View calls such as visibility or alpha apply to it.
   */
  public final View bannerScrim;

  /**
   * bottomBarView and cpItemDetailMoreButton hold bindings of included layouts, so their views are
   * reached through those objects' own fields rather than directly here.
   */
  public final ViewBottomBar2Binding bottomBarView;

  public final CoordinatorLayout content;

  public final ImageView cpDetailMilestoneHintsExpendBtnStatic;

  public final ImageView cpDetailMilestoneHintsHideBtnStatic;

  public final TextView cpDetailMilestoneHintsStatic;

  public final ProgressBar cpDetailMilestoneProgressBarStatic;

  /**
   * cpDetailMilestoneStatic uses the project's HorizontalMilestoneView and
   * cpDetailMilestoneProgressBarStatic is a standard ProgressBar. Any value shown in either must
   * be set by callers, since this class writes to no view.
   */
  public final HorizontalMilestoneView cpDetailMilestoneStatic;

  public final TextView cpDetailMilestoneTitleEditStatic;

  public final TextView cpDetailMilestoneTitleStatic;

  public final CpItemDetailMoreButtonItemBinding cpItemDetailMoreButton;

  public final RecyclerView list;

  /**
   * list and listAdd are two separate RecyclerViews; each needs its own adapter and layout manager
   * before it shows anything.
   */
  public final RecyclerView listAdd;

  public final ImageView profileBanner;

  public final ConstraintLayout profileBannerContainer;

  public final AppCompatImageView resumeHintImageView;

  public final ConstraintLayout resumeHintLayout;

  public final TextView resumeHintText;

  public final LinearLayout scrollContentContainer;

  public final CustomNestedScrollView scrollview;

  public final ConstraintLayout staticTitleContainer;

  public final SwipeRefreshLayout swipeRefresh;

  public final Toolbar toolbar;

  public final CollapsingToolbarLayout toolbarCollapseLayout;

  /**
   * Parameters follow alphabetical field order, including the two nested bindings. A subclass must
   * pass views and bindings in exactly this sequence for each field to get the intended object.
   */
  protected CpViewResumeDetailOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView adLinkText, AppBarLayout appbar, View bannerScrim,
      ViewBottomBar2Binding bottomBarView, CoordinatorLayout content,
      ImageView cpDetailMilestoneHintsExpendBtnStatic,
      ImageView cpDetailMilestoneHintsHideBtnStatic, TextView cpDetailMilestoneHintsStatic,
      ProgressBar cpDetailMilestoneProgressBarStatic, HorizontalMilestoneView cpDetailMilestoneStatic,
      TextView cpDetailMilestoneTitleEditStatic, TextView cpDetailMilestoneTitleStatic,
      CpItemDetailMoreButtonItemBinding cpItemDetailMoreButton, RecyclerView list,
      RecyclerView listAdd, ImageView profileBanner, ConstraintLayout profileBannerContainer,
      AppCompatImageView resumeHintImageView, ConstraintLayout resumeHintLayout,
      TextView resumeHintText, LinearLayout scrollContentContainer,
      CustomNestedScrollView scrollview, ConstraintLayout staticTitleContainer,
      SwipeRefreshLayout swipeRefresh, Toolbar toolbar,
      CollapsingToolbarLayout toolbarCollapseLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinkText = adLinkText;
    this.appbar = appbar;
    this.bannerScrim = bannerScrim;
    this.bottomBarView = bottomBarView;
    this.content = content;
    this.cpDetailMilestoneHintsExpendBtnStatic = cpDetailMilestoneHintsExpendBtnStatic;
    this.cpDetailMilestoneHintsHideBtnStatic = cpDetailMilestoneHintsHideBtnStatic;
    this.cpDetailMilestoneHintsStatic = cpDetailMilestoneHintsStatic;
    this.cpDetailMilestoneProgressBarStatic = cpDetailMilestoneProgressBarStatic;
    this.cpDetailMilestoneStatic = cpDetailMilestoneStatic;
    this.cpDetailMilestoneTitleEditStatic = cpDetailMilestoneTitleEditStatic;
    this.cpDetailMilestoneTitleStatic = cpDetailMilestoneTitleStatic;
    this.cpItemDetailMoreButton = cpItemDetailMoreButton;
    this.list = list;
    this.listAdd = listAdd;
    this.profileBanner = profileBanner;
    this.profileBannerContainer = profileBannerContainer;
    this.resumeHintImageView = resumeHintImageView;
    this.resumeHintLayout = resumeHintLayout;
    this.resumeHintText = resumeHintText;
    this.scrollContentContainer = scrollContentContainer;
    this.scrollview = scrollview;
    this.staticTitleContainer = staticTitleContainer;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarCollapseLayout = toolbarCollapseLayout;
  }

  public static CpViewResumeDetailOverviewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is the one installed app-wide with
    // setDefaultComponent, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpViewResumeDetailOverviewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<CpViewResumeDetailOverviewBinding>inflateInternal(inflater, R.layout.cp_view_resume_detail_overview, root, attachToRoot, component);
  }

  public static CpViewResumeDetailOverviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpViewResumeDetailOverviewBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is detached and its
    // layout params are not set from any parent.
    return ViewDataBinding.<CpViewResumeDetailOverviewBinding>inflateInternal(inflater, R.layout.cp_view_resume_detail_overview, null, false, component);
  }

  public static CpViewResumeDetailOverviewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpViewResumeDetailOverviewBinding bind(View view, Object component) {
    // Looks up or creates the binding for a view already inflated from this layout, then casts it
    // to this type.
    return (CpViewResumeDetailOverviewBinding)bind(component, view, R.layout.cp_view_resume_detail_overview);
  }
}
