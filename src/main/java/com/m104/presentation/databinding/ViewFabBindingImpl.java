/*
 * Concrete binding for view_fab. The layout declares no variables and no observable fields, so a
 * binding pass only clears the dirty flags. The public constructor collects the views with
 * mapBindings, where slot 0 is the button. The private constructor then stores it, tags the root
 * and marks everything dirty so one rebind is scheduled.
 */
package com.m104.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ViewFabBindingImpl extends ViewFabBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with all bits set. invalidateAll sets it to 0x1 and executeBindings clears it to 0,
   * always under the lock on this. A nonzero value means a rebind is pending.
   */
  private long mDirtyFlags = -1;

  public ViewFabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has one slot, for the button. Both static tables are null because the layout has
    // no included layouts and no views found only by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ViewFabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FloatingActionButton) bindings[0]
        );
    // Clears the tag on the button after mapBindings has used it to place the button in the array.
    this.fab.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and asks the base class to schedule executeBindings.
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
    // No variables exist, so every variableId is ignored and true is returned without storing
    // anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so no field change ever needs a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to evaluate, so a pass only clears the pending flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
