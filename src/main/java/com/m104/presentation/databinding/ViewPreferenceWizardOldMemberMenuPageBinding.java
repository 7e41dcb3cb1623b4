/*
 * Gives typed access to a wizard page whose only named member is a nested binding of the first
 * new-member menu page. Static factories inflate the page or bind an existing view; those without
 * a component use the default one and pass it to deprecated overloads that name this page's
 * layout. A subclass builds the nested binding and hands it to the constructor.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class ViewPreferenceWizardOldMemberMenuPageBinding extends ViewDataBinding {
  /**
   * The nested binding is reached through this field, so its radio buttons and text views are read
   * via `menuContentLayout`, not directly.
   */
  @NonNull
  public final ViewPreferenceWizardNewMemberMenuFirstPageBinding menuContentLayout;

  /**
   * The nested binding must already exist when this runs; the subclass creates it from the
   * included layout.
   */
  protected ViewPreferenceWizardOldMemberMenuPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPreferenceWizardNewMemberMenuFirstPageBinding menuContentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuContentLayout = menuContentLayout;
  }

  @NonNull
  public static ViewPreferenceWizardOldMemberMenuPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instead of LayoutBinderImpl.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewPreferenceWizardOldMemberMenuPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false the page is built with root's layout parameters but not added to
    // it.
    return ViewDataBinding.<ViewPreferenceWizardOldMemberMenuPageBinding>inflateInternal(inflater, R.layout.view_preference_wizard_old_member_menu_page, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPreferenceWizardOldMemberMenuPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instead of LayoutBinderImpl.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewPreferenceWizardOldMemberMenuPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds the page with no parent, so the caller must add the view to a container.
    return ViewDataBinding.<ViewPreferenceWizardOldMemberMenuPageBinding>inflateInternal(inflater, R.layout.view_preference_wizard_old_member_menu_page, null, false, component);
  }

  @NonNull
  public static ViewPreferenceWizardOldMemberMenuPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instead of LayoutBinderImpl.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ViewPreferenceWizardOldMemberMenuPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view built from this page's layout; any binding already on the
    // view is returned as is.
    return (ViewPreferenceWizardOldMemberMenuPageBinding)bind(component, view, R.layout.view_preference_wizard_old_member_menu_page);
  }
}
