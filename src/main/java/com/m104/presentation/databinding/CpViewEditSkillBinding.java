/*
 * Declares the typed view references for the skill-edit screen and the static ways to obtain them.
 * Either inflate cp_view_edit_skill or bind an existing view of it. Every inflate and bind
 * overload funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same
 * layout id. The default-component variants pass DataBindingUtil.getDefaultComponent() to the
 * deprecated component variants. The concrete CpViewEditSkillBindingImpl supplies the actual views
 * through the protected constructor.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.m104.presentation.R;
import com.m104.presentation.customview.view.ExpandableLinearLayoutV2;
import com.m104.presentation.customview.view.TextActionButtonView;
import com.m104.presentation.customview.view.TextButtonView;

public abstract class CpViewEditSkillBinding extends ViewDataBinding {
  /**
   * CpViewEditSkillBindingImpl fills this from slot 12. anchor2 and anchor3 come from slots 29 and
   * 30.
   */
  @NonNull
  public final View anchor1;

  @NonNull
  public final View anchor2;

  @NonNull
  public final View anchor3;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final TextActionButtonView btnSave;

  /**
   * buttonSkillDesc and inputSkillName are both TextButtonView, coming from slots 14 and 13.
   */
  @NonNull
  public final TextButtonView buttonSkillDesc;

  @NonNull
  public final AppCompatButton changeButton;

  @NonNull
  public final AppCompatButton clearButton;

  /**
   * This field is typed LinearLayout, not CoordinatorLayout. It holds the layout root from slot 0
   * of the implementation.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final TextView idTvOtherSamples;

  @NonNull
  public final TextView idTvSuggestionSample;

  @NonNull
  public final TextButtonView inputSkillName;

  @NonNull
  public final TabItem itemTab0;

  @NonNull
  public final TabItem itemTab1;

  @NonNull
  public final TabItem itemTab2;

  /**
   * There are two tag lists. This one, for recommended tags, comes from slot 26, and
   * selectedFeaturesTagsView comes from slot 21.
   */
  @NonNull
  public final RecyclerView recommendFeaturesTagsView;

  @NonNull
  public final LinearLayout recommendTagContainer;

  @NonNull
  public final ExpandableLinearLayoutV2 recommendTagsExpandLayout;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final RecyclerView selectedFeaturesTagsView;

  @NonNull
  public final LinearLayout selectedTagContainer;

  @NonNull
  public final ExpandableLinearLayoutV2 selectedTagsExpandLayout;

  @NonNull
  public final TextView skillFeaturesCount;

  @NonNull
  public final TextView skillFeaturesTitle;

  @NonNull
  public final TextView skillTagDescView;

  @NonNull
  public final ConstraintLayout specialtyFeatureTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarCollapseLayout;

  /**
   * Parameters arrive in alphabetical order, not slot order. A subclass must pass views in exactly
   * this sequence, or the casts it makes will not line up with the fields.
   */
  protected CpViewEditSkillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchor1, View anchor2, View anchor3, AppBarLayout appbar, LinearLayout bottomBarContainer,
      TextActionButtonView btnSave, TextButtonView buttonSkillDesc, AppCompatButton changeButton,
      AppCompatButton clearButton, LinearLayout coordinatorLayout, TextView idTvOtherSamples,
      TextView idTvSuggestionSample, TextButtonView inputSkillName, TabItem itemTab0,
      TabItem itemTab1, TabItem itemTab2, RecyclerView recommendFeaturesTagsView,
      LinearLayout recommendTagContainer, ExpandableLinearLayoutV2 recommendTagsExpandLayout,
      NestedScrollView scrollview, RecyclerView selectedFeaturesTagsView,
      LinearLayout selectedTagContainer, ExpandableLinearLayoutV2 selectedTagsExpandLayout,
      TextView skillFeaturesCount, TextView skillFeaturesTitle, TextView skillTagDescView,
      ConstraintLayout specialtyFeatureTitle, SwipeRefreshLayout swipeRefresh, TabLayout tabs,
      Toolbar toolbar, CollapsingToolbarLayout toolbarCollapseLayout) {
    // The local field count is forwarded unchanged, and the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each reference is final and set once, so it always points at the views of the single
    // inflation this binding was built from.
    this.anchor1 = anchor1;
    this.anchor2 = anchor2;
    this.anchor3 = anchor3;
    this.appbar = appbar;
    this.bottomBarContainer = bottomBarContainer;
    this.btnSave = btnSave;
    this.buttonSkillDesc = buttonSkillDesc;
    this.changeButton = changeButton;
    this.clearButton = clearButton;
    this.coordinatorLayout = coordinatorLayout;
    this.idTvOtherSamples = idTvOtherSamples;
    this.idTvSuggestionSample = idTvSuggestionSample;
    this.inputSkillName = inputSkillName;
    this.itemTab0 = itemTab0;
    this.itemTab1 = itemTab1;
    this.itemTab2 = itemTab2;
    this.recommendFeaturesTagsView = recommendFeaturesTagsView;
    this.recommendTagContainer = recommendTagContainer;
    this.recommendTagsExpandLayout = recommendTagsExpandLayout;
    this.scrollview = scrollview;
    this.selectedFeaturesTagsView = selectedFeaturesTagsView;
    this.selectedTagContainer = selectedTagContainer;
    this.selectedTagsExpandLayout = selectedTagsExpandLayout;
    this.skillFeaturesCount = skillFeaturesCount;
    this.skillFeaturesTitle = skillFeaturesTitle;
    this.skillTagDescView = skillTagDescView;
    this.specialtyFeatureTitle = specialtyFeatureTitle;
    this.swipeRefresh = swipeRefresh;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarCollapseLayout = toolbarCollapseLayout;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. Otherwise root only supplies
   * layout params, and it may be null.
   */
  @NonNull
  public static CpViewEditSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpViewEditSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.cp_view_edit_skill and returns the binding created for
    // that layout, cast to this type.
    return ViewDataBinding.<CpViewEditSkillBinding>inflateInternal(inflater, R.layout.cp_view_edit_skill, root, attachToRoot, component);
  }

  /**
   * This overload has no parent, so the returned root is detached and gets no parent-derived
   * layout params.
   */
  @NonNull
  public static CpViewEditSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpViewEditSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false so the result is never attached to a parent.
    return ViewDataBinding.<CpViewEditSkillBinding>inflateInternal(inflater, R.layout.cp_view_edit_skill, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated from this layout, without inflating again.
   */
  @NonNull
  public static CpViewEditSkillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpViewEditSkillBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.cp_view_edit_skill resolving to a CpViewEditSkillBinding
    // implementation.
    return (CpViewEditSkillBinding)bind(component, view, R.layout.cp_view_edit_skill);
  }
}
