/*
 * Declares typed view fields for the matched-rule form and the static entry points that produce
 * it. The fields cover name and keyword inputs, the notify and hide-read switches, the letter
 * frequency radio buttons and a set of expandable pickers. No view lookup happens here: each
 * inflate and bind overload goes through ViewDataBinding with this layout's resource id and a
 * binding component. The library returns the concrete subclass, whose constructor fills these
 * fields. Overloads without a component pass DataBindingUtil's default one to the deprecated
 * component-taking forms, which do the actual work.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.ExpandablePickerView;
import com.m104.presentation.customview.view.TextInputView;

/**
 * Abstract so the view fields live here while dirty tracking and rebinding live in the subclass.
 * Callers hold this type.
 */
public abstract class ViewMatchedRuleBinding extends ViewDataBinding {
  @NonNull
  public final TextInputView editKeyword;

  @NonNull
  public final TextInputView editName;

  @NonNull
  public final RadioButton letterFrequencyOptionByDay;

  @NonNull
  public final RadioButton letterFrequencyOptionByWeek;

  @NonNull
  public final LinearLayout matchedRuleLetterFrequencyLayout;

  @NonNull
  public final ExpandablePickerView pickerIndustry;

  @NonNull
  public final ExpandablePickerView pickerJobTitle;

  @NonNull
  public final ExpandablePickerView pickerJobType;

  @NonNull
  public final ExpandablePickerView pickerLastUpdate;

  @NonNull
  public final ExpandablePickerView pickerLocation;

  @NonNull
  public final ExpandablePickerView pickerMore;

  @NonNull
  public final Switch switchHideReadedJobs;

  @NonNull
  public final Switch switchNotify;

  /**
   * _localFieldCount is the number of observable fields the binding watches. The subclass passes 0
   * because the layout observes nothing.
   */
  protected ViewMatchedRuleBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextInputView editKeyword, @NonNull TextInputView editName,
      @NonNull RadioButton letterFrequencyOptionByDay,
      @NonNull RadioButton letterFrequencyOptionByWeek,
      @NonNull LinearLayout matchedRuleLetterFrequencyLayout,
      @NonNull ExpandablePickerView pickerIndustry, @NonNull ExpandablePickerView pickerJobTitle,
      @NonNull ExpandablePickerView pickerJobType, @NonNull ExpandablePickerView pickerLastUpdate,
      @NonNull ExpandablePickerView pickerLocation, @NonNull ExpandablePickerView pickerMore,
      @NonNull Switch switchHideReadedJobs, @NonNull Switch switchNotify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editKeyword = editKeyword;
    this.editName = editName;
    this.letterFrequencyOptionByDay = letterFrequencyOptionByDay;
    this.letterFrequencyOptionByWeek = letterFrequencyOptionByWeek;
    this.matchedRuleLetterFrequencyLayout = matchedRuleLetterFrequencyLayout;
    this.pickerIndustry = pickerIndustry;
    this.pickerJobTitle = pickerJobTitle;
    this.pickerJobType = pickerJobType;
    this.pickerLastUpdate = pickerLastUpdate;
    this.pickerLocation = pickerLocation;
    this.pickerMore = pickerMore;
    this.switchHideReadedJobs = switchHideReadedJobs;
    this.switchNotify = switchNotify;
  }

  @NonNull
  public static ViewMatchedRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMatchedRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and creates its binding in one step. The type
    // argument makes the result this abstract type.
    return ViewDataBinding.<ViewMatchedRuleBinding>inflateInternal(inflater, R.layout.view_matched_rule, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMatchedRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMatchedRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns an unattached view without parent layout params.
    return ViewDataBinding.<ViewMatchedRuleBinding>inflateInternal(inflater, R.layout.view_matched_rule, null, false, component);
  }

  @NonNull
  public static ViewMatchedRuleBinding bind(@NonNull View view) {
    // Same default-component fallback as inflate, for a view that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMatchedRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind(Object, View, int) returns a general ViewDataBinding for the layout id,
    // so the cast narrows it to this type.
    return (ViewMatchedRuleBinding)bind(component, view, R.layout.view_matched_rule);
  }
}
