/*
 * Builds the experience-overview binding. It maps five IDs into a 7-slot view array, hands the
 * views to CpViewExpOverviewBinding, and wraps slot 1 as an optional retry binding. With no
 * variables or observed fields, the dirty-flag cycle only moves between pending and clean.
 */
package com.m104.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class CpViewExpOverviewBindingImpl extends CpViewExpOverviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The constructor reads these slots back. For example, button_seniority maps to 5, and
        // bindings[5] becomes buttonSeniority. The list uses the framework id android.R.id.list.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.view_root, 4);
        sViewsWithIds.put(R.id.button_seniority, 5);
        sViewsWithIds.put(android.R.id.list, 6);
    }
    @Nullable
    private final com.m104.presentation.databinding.AppCoreViewRetryBinding mboundView0;

    public CpViewExpOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers slots 0 to 6, and 6 is the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CpViewExpOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The CoordinatorLayout root from slot 0 is passed as mainView.
        super(bindingComponent, root, 0
            , (com.m104.presentation.customview.view.TextButtonView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mainView.setTag(null);
        // Despite its name, mboundView0 comes from slot 1. It stays null when that slot is empty.
        this.mboundView0 = bindings[1] != null ? com.m104.presentation.databinding.AppCoreViewRetryBinding.bind((android.view.View) bindings[1]) : null;
        setRootTag(root);
        // Tags the root before scheduling the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty, and requestRebind schedules executeBindings.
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
        return true;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
