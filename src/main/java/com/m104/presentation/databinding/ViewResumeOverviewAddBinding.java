/*
 * Abstract binding for the add-resume screen. It exposes a CoordinatorLayout main view with swipe
 * refresh, a name section with a text input, an extra-option card with two radio choices, and a
 * bottom bar with an action button. All of these are final fields set once by the constructor. The
 * static inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or the
 * inherited bind helper with R.layout.view_resume_overview_add, using the default component when
 * none is given. The included retry layout is not exposed here; ViewResumeOverviewAddBindingImpl
 * keeps it privately.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.TextActionButtonView;
import com.m104.presentation.customview.view.TextInputView;

public abstract class ViewResumeOverviewAddBinding extends ViewDataBinding {

  /**
   * Container for bottomButton; the subclass maps them to slots 12 and 13.
   */
  @NonNull
  public final LinearLayout bottomBarContainer;

  /**
   * A custom button view from the shared customview package, held only as a typed reference.
   */
  @NonNull
  public final TextActionButtonView bottomButton;

  /**
   * The row for copying an existing resume. It sits in slot 7, next to radioAddFromExist (8) and
   * selectedResumeName (9).
   */
  @NonNull
  public final LinearLayout copyResumeSelect;

  /**
   * A custom input view for the resume name, mapped to slot 5 inside nameSection (4).
   */
  @NonNull
  public final TextInputView editName;

  @NonNull
  public final CardView extraOption;

  /**
   * The layout root, slot 0 in the subclass, which clears its tag after mapping.
   */
  @NonNull
  public final CoordinatorLayout mainView;

  @NonNull
  public final LinearLayout nameSection;

  /**
   * The row for starting an empty resume, mapped to slot 10 with radioAddEmpty at 11.
   */
  @NonNull
  public final LinearLayout newResumeSelect;

  /**
   * radioAddEmpty and radioAddFromExist are separate RadioButton fields. Nothing here links their
   * checked states, so any exclusivity depends on the layout or the caller.
   */
  @NonNull
  public final RadioButton radioAddEmpty;

  @NonNull
  public final RadioButton radioAddFromExist;

  @NonNull
  public final CardView resumeNameSection;

  @NonNull
  public final TextView selectedResumeName;

  /**
   * Slot 2 in the subclass, the first view mapped after the included retry layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The view parameters follow alphabetical field order. The subclass must cast its array slots in
   * exactly this sequence, and _localFieldCount is passed as 0.
   */
  protected ViewResumeOverviewAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomBarContainer, TextActionButtonView bottomButton,
      LinearLayout copyResumeSelect, TextInputView editName, CardView extraOption,
      CoordinatorLayout mainView, LinearLayout nameSection, LinearLayout newResumeSelect,
      RadioButton radioAddEmpty, RadioButton radioAddFromExist, CardView resumeNameSection,
      TextView selectedResumeName, SwipeRefreshLayout swipeRefresh) {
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
  }

  @NonNull
  public static ViewResumeOverviewAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ViewResumeOverviewAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_resume_overview_add, root,
        attachToRoot, component);
  }

  @NonNull
  public static ViewResumeOverviewAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, which ends in inflateInternal with null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ViewResumeOverviewAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_resume_overview_add, null, false,
        component);
  }

  @NonNull
  public static ViewResumeOverviewAddBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ViewResumeOverviewAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from view_resume_overview_add.
    return (ViewResumeOverviewAddBinding) bind(component, view, R.layout.view_resume_overview_add);
  }
}
