/*
 * Exposes the nine views of view_preference_wizard_new_member_menu_first_page: a page title and
 * two radio options, each made of a ConstraintLayout block, a RadioButton, a title and a
 * description. The static inflate and bind overloads all end in ViewDataBinding, which inflates or
 * scans that layout and returns its concrete binding. The overloads without a component use
 * DataBindingUtil's default component. The two options are separate fields, so any rule that only
 * one may be checked at a time has to be enforced by the code that uses them.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class ViewPreferenceWizardNewMemberMenuFirstPageBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton idRadioOption1;

  @NonNull
  public final ConstraintLayout idRadioOption1Block;

  @NonNull
  public final TextView idRadioOption1Desc;

  @NonNull
  public final TextView idRadioOption1Title;

  @NonNull
  public final RadioButton idRadioOption2;

  @NonNull
  public final ConstraintLayout idRadioOption2Block;

  @NonNull
  public final TextView idRadioOption2Desc;

  @NonNull
  public final TextView idRadioOption2Title;

  @NonNull
  public final TextView pageTitle;

  /**
   * Receives the views from a subclass that has already located them; _localFieldCount is passed
   * straight to ViewDataBinding as the number of observable fields being watched.
   */
  protected ViewPreferenceWizardNewMemberMenuFirstPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton idRadioOption1, ConstraintLayout idRadioOption1Block,
      TextView idRadioOption1Desc, TextView idRadioOption1Title, RadioButton idRadioOption2,
      ConstraintLayout idRadioOption2Block, TextView idRadioOption2Desc,
      TextView idRadioOption2Title, TextView pageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idRadioOption1 = idRadioOption1;
    this.idRadioOption1Block = idRadioOption1Block;
    this.idRadioOption1Desc = idRadioOption1Desc;
    this.idRadioOption1Title = idRadioOption1Title;
    this.idRadioOption2 = idRadioOption2;
    this.idRadioOption2Block = idRadioOption2Block;
    this.idRadioOption2Desc = idRadioOption2Desc;
    this.idRadioOption2Title = idRadioOption2Title;
    this.pageTitle = pageTitle;
  }

  @NonNull
  public static ViewPreferenceWizardNewMemberMenuFirstPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Chooses the default component; the result is added to root only when attachToRoot is true,
    // and root otherwise just supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPreferenceWizardNewMemberMenuFirstPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passing this layout id makes ViewDataBinding build the binding for this page, and the
    // generic type casts the result to this class.
    return ViewDataBinding.<ViewPreferenceWizardNewMemberMenuFirstPageBinding>inflateInternal(inflater, R.layout.view_preference_wizard_new_member_menu_first_page, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPreferenceWizardNewMemberMenuFirstPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPreferenceWizardNewMemberMenuFirstPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and no attachment, so the page view comes back detached and without parent
    // layout params.
    return ViewDataBinding.<ViewPreferenceWizardNewMemberMenuFirstPageBinding>inflateInternal(inflater, R.layout.view_preference_wizard_new_member_menu_first_page, null, false, component);
  }

  public static ViewPreferenceWizardNewMemberMenuFirstPageBinding bind(@NonNull View view) {
    // For a view that is already inflated; the default component is used so the caller does not
    // need one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPreferenceWizardNewMemberMenuFirstPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from this page's layout, since that layout id
    // determines which binding is created.
    return (ViewPreferenceWizardNewMemberMenuFirstPageBinding)bind(component, view, R.layout.view_preference_wizard_new_member_menu_first_page);
  }
}
