/*
 * Declares the typed fields for the view_resume_visibility_settings layout: plain views, two
 * switches, a refresh container and several included layouts, each exposed as its own binding
 * object. Static inflate and bind overloads supply the default component from DataBindingUtil when
 * none is given, route to inflateInternal or bind with this layout's id, and cast the result back
 * to this type. A subclass constructor assigns every field exactly once, by position, and callers
 * then reach the nested views through fields such as option1 or resumeContactSetting.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.TextActionButtonView;

/**
 * The constructor takes 25 views positionally, ordered by field name, and many share a type. Two
 * switches, several TextView, three ItemAccountOptionStaticIconBinding and three
 * ItemResumeVisibilityCollectionBinding can be swapped without a compile error, so any change to
 * the subclass must keep the exact order.
 */
public abstract class ViewResumeVisibilitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBarContainer;

  /**
   * Typed as this app's own TextActionButtonView rather than a platform widget.
   */
  @NonNull
  public final TextActionButtonView bottomButton;

  /**
   * A binding for an included layout, not a view. Its inner views are reached through its own
   * fields.
   */
  @NonNull
  public final ItemAccountOptionCheckboxBinding chkOption1;

  @NonNull
  public final LinearLayout detailOpenSettings;

  /**
   * Also an included layout's binding, held alongside the other views rather than replacing them.
   */
  @NonNull
  public final LayoutErrorViewBinding errorView;

  /**
   * The only nullable field. Check it before use, while every other field is guaranteed non-null.
   */
  @Nullable
  public final ConstraintLayout mainView;

  @NonNull
  public final ConstraintLayout matchNewJobsNotifyConstraintLayout;

  @NonNull
  public final TextView matchNewJobsNotifyHintTextView;

  @NonNull
  public final TextView matchNewJobsNotifyNamesTextView;

  /**
   * One of two SwitchCompat fields, so keep it apart from openSettingSwitch when passing
   * arguments.
   */
  @NonNull
  public final SwitchCompat matchNewJobsNotifySwitch;

  @NonNull
  public final SwitchCompat openSettingSwitch;

  @NonNull
  public final ConstraintLayout openSettingSwitchConstraintLayout;

  @NonNull
  public final TextView openSettingSwitchDesc;

  @NonNull
  public final TextView openSettingSwitchTextView;

  /**
   * option1, option2 and option3 share one binding type, so the number in each name is the only
   * thing that tells them apart.
   */
  @NonNull
  public final ItemAccountOptionStaticIconBinding option1;

  /**
   * Each optionN is paired with an optionNCollection of the collection binding type, and the two
   * fields of a pair are separate objects.
   */
  @NonNull
  public final ItemResumeVisibilityCollectionBinding option1Collection;

  @NonNull
  public final ItemAccountOptionStaticIconBinding option2;

  @NonNull
  public final ItemResumeVisibilityCollectionBinding option2Collection;

  @NonNull
  public final ItemAccountOptionStaticIconBinding option3;

  @NonNull
  public final ItemResumeVisibilityCollectionBinding option3Collection;

  @NonNull
  public final TextView promptSpecialIndustryExplainTextView;

  @NonNull
  public final ItemResumeContactSettingBinding resumeContactSetting;

  /**
   * Typed as ItemAccountOptionBinding, a different type from the static-icon option bindings
   * above.
   */
  @NonNull
  public final ItemAccountOptionBinding resumeSelect;

  @NonNull
  public final TextView resumeVisibilityHintTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  protected ViewResumeVisibilitySettingsBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull LinearLayout bottomBarContainer,
      @NonNull TextActionButtonView bottomButton,
      @NonNull ItemAccountOptionCheckboxBinding chkOption1, @NonNull LinearLayout detailOpenSettings,
      @NonNull LayoutErrorViewBinding errorView, @Nullable ConstraintLayout mainView,
      @NonNull ConstraintLayout matchNewJobsNotifyConstraintLayout,
      @NonNull TextView matchNewJobsNotifyHintTextView,
      @NonNull TextView matchNewJobsNotifyNamesTextView,
      @NonNull SwitchCompat matchNewJobsNotifySwitch, @NonNull SwitchCompat openSettingSwitch,
      @NonNull ConstraintLayout openSettingSwitchConstraintLayout,
      @NonNull TextView openSettingSwitchDesc, @NonNull TextView openSettingSwitchTextView,
      @NonNull ItemAccountOptionStaticIconBinding option1,
      @NonNull ItemResumeVisibilityCollectionBinding option1Collection,
      @NonNull ItemAccountOptionStaticIconBinding option2,
      @NonNull ItemResumeVisibilityCollectionBinding option2Collection,
      @NonNull ItemAccountOptionStaticIconBinding option3,
      @NonNull ItemResumeVisibilityCollectionBinding option3Collection,
      @NonNull TextView promptSpecialIndustryExplainTextView,
      @NonNull ItemResumeContactSettingBinding resumeContactSetting,
      @NonNull ItemAccountOptionBinding resumeSelect,
      @NonNull TextView resumeVisibilityHintTextView, @NonNull SwipeRefreshLayout swipeRefresh) {
    // _localFieldCount tells the base class how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarContainer = bottomBarContainer;
    this.bottomButton = bottomButton;
    this.chkOption1 = chkOption1;
    this.detailOpenSettings = detailOpenSettings;
    this.errorView = errorView;
    this.mainView = mainView;
    this.matchNewJobsNotifyConstraintLayout = matchNewJobsNotifyConstraintLayout;
    this.matchNewJobsNotifyHintTextView = matchNewJobsNotifyHintTextView;
    this.matchNewJobsNotifyNamesTextView = matchNewJobsNotifyNamesTextView;
    this.matchNewJobsNotifySwitch = matchNewJobsNotifySwitch;
    this.openSettingSwitch = openSettingSwitch;
    this.openSettingSwitchConstraintLayout = openSettingSwitchConstraintLayout;
    this.openSettingSwitchDesc = openSettingSwitchDesc;
    this.openSettingSwitchTextView = openSettingSwitchTextView;
    this.option1 = option1;
    this.option1Collection = option1Collection;
    this.option2 = option2;
    this.option2Collection = option2Collection;
    this.option3 = option3;
    this.option3Collection = option3Collection;
    this.promptSpecialIndustryExplainTextView = promptSpecialIndustryExplainTextView;
    this.resumeContactSetting = resumeContactSetting;
    this.resumeSelect = resumeSelect;
    this.resumeVisibilityHintTextView = resumeVisibilityHintTextView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static ViewResumeVisibilitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewResumeVisibilitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Keeps the caller's parent and attach flag, so this is the overload to use when the view must
    // join an existing container.
    return ViewDataBinding.<ViewResumeVisibilitySettingsBinding>inflateInternal(inflater, R.layout.view_resume_visibility_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ViewResumeVisibilitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, through the overload below, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewResumeVisibilitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewResumeVisibilitySettingsBinding>inflateInternal(inflater, R.layout.view_resume_visibility_settings, null, false, component);
  }

  public static ViewResumeVisibilitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewResumeVisibilitySettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout, since the library returns the binding that
    // matches the view's layout.
    return (ViewResumeVisibilitySettingsBinding)bind(component, view, R.layout.view_resume_visibility_settings);
  }
}
