/*
 * Holds the views of the resume overview edit layout as final fields, along with static factories
 * to inflate or bind the layout. The toolbar, swipe refresh, name input, the copy-from-existing
 * and add-empty choices with their radio buttons, and the bottom button bar are all set once.
 * Overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated ones. Those pass R.layout.cp_view_resume_overview_edit to ViewDataBinding.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.TextActionButtonView;
import com.m104.presentation.customview.view.TextInputView;

public abstract class CpViewResumeOverviewEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final TextActionButtonView bottomButton;

  @NonNull
  public final LinearLayout copyResumeSelect;

  @NonNull
  public final TextInputView editName;

  @NonNull
  public final CardView extraOption;

  @NonNull
  public final CoordinatorLayout mainView;

  @NonNull
  public final LinearLayout nameSection;

  @NonNull
  public final LinearLayout newResumeSelect;

  @NonNull
  public final RadioButton radioAddEmpty;

  @NonNull
  public final RadioButton radioAddFromExist;

  @NonNull
  public final CardView resumeNameSection;

  @NonNull
  public final TextView selectedResumeName;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Fields are assigned in parameter order from the subclass's slot casts, so adding a view needs
   * a new parameter here and a matching cast there.
   */
  protected CpViewResumeOverviewEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomBarContainer, TextActionButtonView bottomButton,
      LinearLayout copyResumeSelect, TextInputView editName, CardView extraOption,
      CoordinatorLayout mainView, LinearLayout nameSection, LinearLayout newResumeSelect,
      RadioButton radioAddEmpty, RadioButton radioAddFromExist, CardView resumeNameSection,
      TextView selectedResumeName, SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarContainer = bottomBarContainer;
    this.bottomButton = bottomButton;
    this.copyResumeSelect = copyResumeSelect;
    this.editName = editName;
    this.extraOption = extraOption;
    this.mainView = mainView;
    this.nameSection = nameSection;
    this.newResumeSelect = newResumeSelect;
    this.radioAddEmpty = radioAddEmpty;
    this.radioAddFromExist = radioAddFromExist;
    this.resumeNameSection = resumeNameSection;
    this.selectedResumeName = selectedResumeName;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CpViewResumeOverviewEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root with the default component; attachToRoot decides whether the view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpViewResumeOverviewEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null; the layout id ties the inflated view to this binding type.
    return ViewDataBinding.<CpViewResumeOverviewEditBinding>inflateInternal(inflater, R.layout.cp_view_resume_overview_edit, root, attachToRoot, component);
  }

  @NonNull
  public static CpViewResumeOverviewEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpViewResumeOverviewEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view comes back unattached, without parent layout params.
    return ViewDataBinding.<CpViewResumeOverviewEditBinding>inflateInternal(inflater, R.layout.cp_view_resume_overview_edit, null, false, component);
  }

  @NonNull
  public static CpViewResumeOverviewEditBinding bind(@NonNull View view) {
    // Binds an already inflated view rather than creating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpViewResumeOverviewEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from cp_view_resume_overview_edit.
    return (CpViewResumeOverviewEditBinding)bind(component, view, R.layout.cp_view_resume_overview_edit);
  }
}
