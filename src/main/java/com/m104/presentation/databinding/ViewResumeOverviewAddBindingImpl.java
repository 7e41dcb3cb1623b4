/*
 * Concrete binding for the add-resume screen, which includes the view_retry layout. mapBindings
 * uses sIncludes and sViewsWithIds to fill a 14-slot array. Slot 0 is the root CoordinatorLayout,
 * slot 1 holds the ViewRetryBinding built for the include, and slots 2 to 13 hold the views with
 * ids. Because the retry binding is contained, invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to it, so parent and child are marked dirty,
 * observed and rebound together. The layout has no variables, so setVariable and onFieldChange do
 * nothing.
 */
package com.m104.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.TextActionButtonView;
import com.m104.presentation.customview.view.TextInputView;

public class ViewResumeOverviewAddBindingImpl extends ViewResumeOverviewAddBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The argument 14 matches the binding array size. setIncludes(0, ...) says the include sits
    // directly under the view in slot 0, and its binding goes in slot 1 under the layout
    // view_retry.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0
        , new String[] {"view_retry"}
        , new int[] {1}
        , new int[] {R.layout.view_retry});
    sViewsWithIds = new SparseIntArray();
    // Numbering starts at 2 because slots 0 and 1 are taken by the root and the include.
    sViewsWithIds.put(R.id.swipe_refresh, 2);
    sViewsWithIds.put(R.id.resume_name_section, 3);
    sViewsWithIds.put(R.id.name_section, 4);
    sViewsWithIds.put(R.id.edit_name, 5);
    sViewsWithIds.put(R.id.extra_option, 6);
    sViewsWithIds.put(R.id.copy_resume_select, 7);
    sViewsWithIds.put(R.id.radio_add_from_exist, 8);
    sViewsWithIds.put(R.id.selected_resume_name, 9);
    sViewsWithIds.put(R.id.new_resume_select, 10);
    sViewsWithIds.put(R.id.radio_add_empty, 11);
    sViewsWithIds.put(R.id.bottom_bar_container, 12);
    sViewsWithIds.put(R.id.bottom_button, 13);
  }

  // included retry layout
  @NonNull
  private final ViewRetryBinding mboundView0;

  public ViewResumeOverviewAddBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the root, the included binding and the twelve views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ViewResumeOverviewAddBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent's alphabetical parameter order. For example, bottomBarContainer
    // is slot 12 but comes first, and mainView is slot 0.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[12]
        , (TextActionButtonView) bindings[13]
        , (LinearLayout) bindings[7]
        , (TextInputView) bindings[5]
        , (CardView) bindings[6]
        , (CoordinatorLayout) bindings[0]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[10]
        , (RadioButton) bindings[11]
        , (RadioButton) bindings[8]
        , (CardView) bindings[3]
        , (TextView) bindings[9]
        , (SwipeRefreshLayout) bindings[2]
    );
    // mainView is the root from slot 0. Its tag is cleared here because there is no separate
    // mboundView0 view to do it.
    this.mainView.setTag(null);
    // Slot 1 holds a binding object rather than a view, because the include is listed in
    // sIncludes.
    this.mboundView0 = (ViewRetryBinding) bindings[1];
    // Registers this binding as the child's container, so the child's rebind requests are routed
    // through this one.
    setContainedBinding(this.mboundView0);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // The child is invalidated too, so a full refresh also re-runs the retry layout's bindings.
    this.mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending child rebind counts as pending for the whole screen, even when this binding's own
    // flag is clear.
    if (mboundView0.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The child gets the same owner, so any lifecycle-aware observation in the retry layout
    // follows the same lifecycle.
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Runs the child's pending bindings in the same pass, after this binding's flag is cleared.
    executeBindingsOn(mboundView0);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
