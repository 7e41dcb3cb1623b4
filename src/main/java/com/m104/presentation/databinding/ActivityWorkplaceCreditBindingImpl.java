/*
 * Binds the workplace credit activity layout: the constructor maps the view tree into seven slots,
 * passes the toolbar, swipe refresh, list and terms views to the superclass, and keeps the root, a
 * FrameLayout and an included retry binding. No variables are bound, so the dirty flag only marks
 * that a rebind pass is due. Invalidation, pending checks, the lifecycle owner and execution are
 * all forwarded to the included binding.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityWorkplaceCreditBindingImpl extends ActivityWorkplaceCreditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @Nullable
    private final com.m104.presentation.databinding.ViewRetryBinding mboundView11;

    static {
        // Seven slots: 0 is the root, 1 is the FrameLayout, 2 is the included view_retry layout
        // placed inside slot 1, and 3 to 6 are the id-only views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"view_retry"},
            new int[] {2},
            new int[] {com.m104.presentation.R.layout.view_retry});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.m104.presentation.R.id.id_toolbar, 3);
        sViewsWithIds.put(com.m104.presentation.R.id.swipe_refresh, 4);
        sViewsWithIds.put(com.m104.presentation.R.id.id_recycler_list, 5);
        sViewsWithIds.put(com.m104.presentation.R.id.id_tv_terms, 6);
    }


    public ActivityWorkplaceCreditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the seven-slot array from the root before the private constructor
        // casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWorkplaceCreditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.m104.presentation.databinding.ViewRetryBinding) bindings[2];
        // Registers the included retry binding as a child so that its bindings run with this one.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // Starts with a full rebind scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true until executeBindings
                // resets it to zero.
                mDirtyFlags = 0x1L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores every variable id and value and still reports it as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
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
        // This is the only work done in each pass: run the included retry binding's pending
        // bindings.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
