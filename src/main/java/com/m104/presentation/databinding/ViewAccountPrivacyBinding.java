/*
 * Declares the data-binding type for the view_account_privacy layout: public fields for its text
 * views, the email notice group, the swipe-to-refresh container and the bindings of included
 * option rows and toolbar. The class is abstract; the static inflate and bind methods delegate to
 * ViewDataBinding, which builds the concrete instance for this layout id and calls the protected
 * constructor. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(),
 * and the component-taking overloads are deprecated.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.m104.presentation.R;

public abstract class ViewAccountPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnActivityMailModify;

  /**
   * Binding of an included checkbox option row; the other ItemAccountOptionCheckboxBinding fields
   * are the same kind of row, while btnBlockedSettings and btnResumeSettings use
   * ItemAccountOptionBinding.
   */
  @NonNull
  public final ItemAccountOptionCheckboxBinding btnActivityNewsSettings;

  @NonNull
  public final ItemAccountOptionBinding btnBlockedSettings;

  @NonNull
  public final ItemAccountOptionCheckboxBinding btnBrowseUserSettings;

  @NonNull
  public final ItemAccountOptionCheckboxBinding btnEventNewsSettings;

  @NonNull
  public final ItemAccountOptionCheckboxBinding btnFindingDeerSettings;

  @NonNull
  public final ItemAccountOptionCheckboxBinding btnNotifyCallSettings;

  @NonNull
  public final ItemAccountOptionCheckboxBinding btnNotifyInterviewSettings;

  @NonNull
  public final ItemAccountOptionCheckboxBinding btnNotifyUserSettings;

  @NonNull
  public final ItemAccountOptionCheckboxBinding btnPersonalizedServiceSettings;

  @NonNull
  public final ItemAccountOptionCheckboxBinding btnResumeClinicSettings;

  @NonNull
  public final ItemAccountOptionBinding btnResumeSettings;

  /**
   * A ConstraintLayout Group, so changing its visibility affects every view it references at once.
   */
  @NonNull
  public final Group emailNotificationAttentionGroup;

  @NonNull
  public final TextView emailNotificationAttentionTextView;

  @NonNull
  public final TextView emailNotificationContactCustomerServiceTextView;

  @NonNull
  public final TextView emailNotificationTitleTextView;

  @NonNull
  public final TextView notifyEmailTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Binding of the included toolbar layout, not a Toolbar view.
   */
  @NonNull
  public final ViewToolbarBinding toolbar;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; the rest are
   * already-resolved views and nested bindings, stored as given with no null checks here.
   */
  protected ViewAccountPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnActivityMailModify, ItemAccountOptionCheckboxBinding btnActivityNewsSettings,
      ItemAccountOptionBinding btnBlockedSettings,
      ItemAccountOptionCheckboxBinding btnBrowseUserSettings,
      ItemAccountOptionCheckboxBinding btnEventNewsSettings,
      ItemAccountOptionCheckboxBinding btnFindingDeerSettings,
      ItemAccountOptionCheckboxBinding btnNotifyCallSettings,
      ItemAccountOptionCheckboxBinding btnNotifyInterviewSettings,
      ItemAccountOptionCheckboxBinding btnNotifyUserSettings,
      ItemAccountOptionCheckboxBinding btnPersonalizedServiceSettings,
      ItemAccountOptionCheckboxBinding btnResumeClinicSettings,
      ItemAccountOptionBinding btnResumeSettings, Group emailNotificationAttentionGroup,
      TextView emailNotificationAttentionTextView,
      TextView emailNotificationContactCustomerServiceTextView,
      TextView emailNotificationTitleTextView, TextView notifyEmailTextView,
      SwipeRefreshLayout swipeRefresh, ViewToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActivityMailModify = btnActivityMailModify;
    this.btnActivityNewsSettings = btnActivityNewsSettings;
    this.btnBlockedSettings = btnBlockedSettings;
    this.btnBrowseUserSettings = btnBrowseUserSettings;
    this.btnEventNewsSettings = btnEventNewsSettings;
    this.btnFindingDeerSettings = btnFindingDeerSettings;
    this.btnNotifyCallSettings = btnNotifyCallSettings;
    this.btnNotifyInterviewSettings = btnNotifyInterviewSettings;
    this.btnNotifyUserSettings = btnNotifyUserSettings;
    this.btnPersonalizedServiceSettings = btnPersonalizedServiceSettings;
    this.btnResumeClinicSettings = btnResumeClinicSettings;
    this.btnResumeSettings = btnResumeSettings;
    this.emailNotificationAttentionGroup = emailNotificationAttentionGroup;
    this.emailNotificationAttentionTextView = emailNotificationAttentionTextView;
    this.emailNotificationContactCustomerServiceTextView = emailNotificationContactCustomerServiceTextView;
    this.emailNotificationTitleTextView = emailNotificationTitleTextView;
    this.notifyEmailTextView = notifyEmailTextView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ViewAccountPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAccountPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and creates the binding; attachToRoot is
    // handed on to it rather than handled by a separate addView as in the ViewBinding classes.
    return ViewDataBinding.<ViewAccountPrivacyBinding>inflateInternal(inflater, R.layout.view_account_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAccountPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAccountPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated tree has no parent.
    return ViewDataBinding.<ViewAccountPrivacyBinding>inflateInternal(inflater, R.layout.view_account_privacy, null, false, component);
  }

  public static ViewAccountPrivacyBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAccountPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind returns a ViewDataBinding, so the result is cast; the layout id tells the
    // data-binding code which concrete binding to create for the view.
    return (ViewAccountPrivacyBinding)bind(component, view, R.layout.view_account_privacy);
  }
}
