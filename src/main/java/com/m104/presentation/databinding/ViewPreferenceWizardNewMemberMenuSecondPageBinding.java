/*
 * Holds typed references to a wizard page with a title, two `TextButtonView` buttons and an
 * `AppCompatButton`, and offers static factories that inflate or bind the page's layout. Each
 * non-deprecated factory passes the default binding component to a deprecated overload, which
 * calls into `ViewDataBinding` with this page's layout id. A concrete subclass supplies the views
 * to the protected constructor.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.TextButtonView;

public abstract class ViewPreferenceWizardNewMemberMenuSecondPageBinding extends ViewDataBinding {
  /**
   * Each public view field is final and set once in the constructor, so callers may keep the
   * references for the life of the binding.
   */
  @NonNull
  public final AppCompatButton btnTryItOn;

  @NonNull
  public final TextButtonView buttonJobCat;

  @NonNull
  public final TextButtonView buttonWorkLocation;

  @NonNull
  public final TextView pageTitle;

  /**
   * Only a subclass can call this, and it must pass the views already found in the inflated
   * layout; the count tells the base class how many observables to track.
   */
  protected ViewPreferenceWizardNewMemberMenuSecondPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnTryItOn, TextButtonView buttonJobCat,
      TextButtonView buttonWorkLocation, TextView pageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTryItOn = btnTryItOn;
    this.buttonJobCat = buttonJobCat;
    this.buttonWorkLocation = buttonWorkLocation;
    this.pageTitle = pageTitle;
  }

  @NonNull
  public static ViewPreferenceWizardNewMemberMenuSecondPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instead of LayoutBinderImpl.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewPreferenceWizardNewMemberMenuSecondPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewPreferenceWizardNewMemberMenuSecondPageBinding>inflateInternal(inflater, R.layout.view_preference_wizard_new_member_menu_second_page, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPreferenceWizardNewMemberMenuSecondPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // For use when no parent is known yet; the view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instead of LayoutBinderImpl.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewPreferenceWizardNewMemberMenuSecondPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false means the layout is built with no parent and no layout parameters
    // taken from one.
    return ViewDataBinding.<ViewPreferenceWizardNewMemberMenuSecondPageBinding>inflateInternal(inflater, R.layout.view_preference_wizard_new_member_menu_second_page, null, false, component);
  }

  @NonNull
  public static ViewPreferenceWizardNewMemberMenuSecondPageBinding bind(@NonNull View view) {
    // Takes a view that already holds this layout and returns its binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instead of LayoutBinderImpl.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ViewPreferenceWizardNewMemberMenuSecondPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was built from this page's layout; the layout id tells the
    // base class which binding to create, and an existing binding on the view is returned as is.
    return (ViewPreferenceWizardNewMemberMenuSecondPageBinding)bind(component, view, R.layout.view_preference_wizard_new_member_menu_second_page);
  }
}
