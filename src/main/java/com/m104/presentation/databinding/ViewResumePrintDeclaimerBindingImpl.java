/*
 * Fills the declaimer binding's fields from an inflated view tree and keeps the included
 * view_retry binding in step with it. mapBindings builds an 8-slot array: slot 0 is the root, slot
 * 1 the include's binding and slots 2 to 7 the views listed in sViewsWithIds. The constructor
 * hands these to the superclass in field order. Invalidation, pending checks, the lifecycle owner
 * and binding passes are passed on to the retry binding, and a single dirty flag, read and written
 * under this object's lock, tracks whether a pass is due.
 */
package com.m104.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class ViewResumePrintDeclaimerBindingImpl extends ViewResumePrintDeclaimerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The capacity of 8 must equal the count given to mapBindings in the public constructor,
        // and the highest slot used in sViewsWithIds is 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Places the view_retry binding in slot 1, under the root at slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"view_retry"},
            new int[] {1},
            new int[] {com.m104.presentation.R.layout.view_retry});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.declaimer_text, 3);
        sViewsWithIds.put(R.id.declaimer_checkbox, 4);
        sViewsWithIds.put(R.id.bottom_bar_container, 5);
        sViewsWithIds.put(R.id.btn_history, 6);
        sViewsWithIds.put(R.id.btn_upload, 7);
    }
    @Nullable
    private final com.m104.presentation.databinding.ViewRetryBinding mboundView01;

    public ViewResumePrintDeclaimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewResumePrintDeclaimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass constructor. Slot 6 is btn_history and slot 7 is
        // btn_upload, both TextView, so swapping these indexes would not fail any cast and would
        // wire the buttons the wrong way round.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        // Clears the tag on the root view, which slot 0 holds.
        this.mainView.setTag(null);
        this.mboundView01 = (com.m104.presentation.databinding.ViewRetryBinding) bindings[1];
        // Registers the retry binding as contained in this one, so its rebinds are driven from
        // this binding's passes.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Sets the dirty flag and requests a first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the nested retry binding counts as pending for this binding too.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id, so every variable is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included retry layout observes the same lifecycle owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the nested pass, so an invalidation made during that pass is kept for
            // the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
