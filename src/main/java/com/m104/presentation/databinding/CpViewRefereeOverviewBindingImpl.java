/*
 * Concrete binding for the referee overview layout; it has no bound variables, so its only work is
 * to locate views and track a dirty flag. The static table maps view ids to slots in the array
 * that mapBindings fills. The private constructor casts those slots into the parent's fields.
 * invalidateAll then marks the binding dirty and schedules a rebind, and executeBindings only
 * clears the flag because no expression writes into any view.
 */
package com.m104.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class CpViewRefereeOverviewBindingImpl extends CpViewRefereeOverviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots index the five-element array built in the public constructor: slot 0 is the root cast
    // to mainView, slot 1 is the included retry view, and slots 2 to 4 follow the ids listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.swipe_refresh, 3);
    sViewsWithIds.put(android.R.id.list, 4);
  }

  // views
  @Nullable
  private final com.m104.presentation.databinding.AppCoreViewRetryBinding mboundView0;

  // status bit map
  private long mDirtyFlags = -1L;

  public CpViewRefereeOverviewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CpViewRefereeOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    // Resets the root's tag once mapping has read it; setRootTag then records this binding on the
    // root so later bind calls can find it.
    this.mainView.setTag(null);
    this.mboundView0 = (bindings[1] != null) ? com.m104.presentation.databinding.AppCoreViewRetryBinding.bind((android.view.View) bindings[1]) : null;
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
