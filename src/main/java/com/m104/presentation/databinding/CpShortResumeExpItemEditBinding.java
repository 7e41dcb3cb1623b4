/*
 * Declares the data-binding holder for the short-resume experience edit layout, with fields for
 * the toolbar, scroll container, date and text buttons, checkbox and save view. The class is
 * abstract, so its static inflate and bind methods never construct it. Instead they hand the
 * layout id to ViewDataBinding and return what it produces. The non-deprecated overloads only
 * supply DataBindingUtil's default component and then delegate to the deprecated ones.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.TextButtonView;

public abstract class CpShortResumeExpItemEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextButtonView buttonEndDate;

  @NonNull
  public final TextButtonView buttonStartDate;

  @NonNull
  public final CheckBox checkboxStillWorkHere;

  @NonNull
  public final RelativeLayout idBottomLayout;

  @NonNull
  public final NestedScrollView idScrollviewContainer;

  @NonNull
  public final TextButtonView inputJobTitle;

  @NonNull
  public final TextButtonView inputOrgName;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Protected, so only subclasses create instances. super records the component, the root and the
   * local field count before the view fields are assigned exactly as passed.
   */
  protected CpShortResumeExpItemEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave, TextButtonView buttonEndDate, TextButtonView buttonStartDate,
      CheckBox checkboxStillWorkHere, RelativeLayout idBottomLayout,
      NestedScrollView idScrollviewContainer, TextButtonView inputJobTitle,
      TextButtonView inputOrgName, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.buttonEndDate = buttonEndDate;
    this.buttonStartDate = buttonStartDate;
    this.checkboxStillWorkHere = checkboxStillWorkHere;
    this.idBottomLayout = idBottomLayout;
    this.idScrollviewContainer = idScrollviewContainer;
    this.inputJobTitle = inputJobTitle;
    this.inputOrgName = inputOrgName;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CpShortResumeExpItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one. root and attachToRoot go to
    // inflateInternal unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpShortResumeExpItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CpShortResumeExpItemEditBinding>inflateInternal(inflater, R.layout.cp_short_resume_exp_item_edit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CpShortResumeExpItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with no parent and no attachment, so the root's
    // parent-dependent layout attributes are not applied until the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpShortResumeExpItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<CpShortResumeExpItemEditBinding>inflateInternal(inflater, R.layout.cp_short_resume_exp_item_edit, null, false, bindingComponent);
  }

  @NonNull
  public static CpShortResumeExpItemEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpShortResumeExpItemEditBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from cp_short_resume_exp_item_edit, since that layout
    // id is what the lookup is keyed on.
    return (CpShortResumeExpItemEditBinding)bind(bindingComponent, view, R.layout.cp_short_resume_exp_item_edit);
  }
}
