/*
 * Builds the saved-list binding. It maps the layout's tagged views into a six-slot array, fills
 * the base fields from it, and keeps the included retry binding in step with this one. Slot 0 is
 * the root FrameLayout, slot 2 is the included view_retry binding, and slots 1, 3, 4 and 5 are
 * views found by id. The retry binding is the only observed local field. When it changes, or when
 * everything is invalidated, bits are set in mDirtyFlags and a rebind is requested.
 * executeBindings clears the flags and runs the pending bindings of the retry layout.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewMySavedRecyclerListBindingImpl extends ViewMySavedRecyclerListBinding {

    /**
     * Describes the include inside slot 0: layout view_retry goes into slot 2 as a binding, not as
     * a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_retry"},
            new int[] {2},
            new int[] {com.m104.presentation.R.layout.view_retry});
        // Maps view ids to the binding slots where mapBindings places the matching views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.m104.presentation.R.id.load_progress, 1);
        sViewsWithIds.put(com.m104.presentation.R.id.swipe_refresh, 3);
        sViewsWithIds.put(com.m104.presentation.R.id.recommend_list, 4);
        sViewsWithIds.put(android.R.id.list, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout boundRootLayout;

    public ViewMySavedRecyclerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots is the total count: root 0, progress 1, retry 2, swipe 3, recommendations 4,
        // list 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewMySavedRecyclerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, and local field 0 is loadRetry, as handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (bindings[1] != null) ? com.m104.presentation.databinding.ViewProgressBinding.bind((android.view.View) bindings[1]) : null
            , (com.m104.presentation.databinding.ViewRetryBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // Registers loadRetry as a child binding, so that its changes reach onFieldChange as local
        // field 0.
        this.setContainedBinding(this.loadRetry);
        this.boundRootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag on the root layout, which the data binding library uses to locate views
        // during mapping.
        this.boundRootLayout.setTag(null);
        // Records this binding on the root view, so the library can find the binding from that
        // view.
        setRootTag(root);
        // Sets the dirty flags and schedules the first bind, so views are filled once before any
        // change happens.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 0x2, then invalidates the retry binding below, so
                // both levels rebind together.
                mDirtyFlags = 0x2L;
        }
        loadRetry.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending when only the nested retry binding has work, even if this binding's
        // flags are 0.
        if (loadRetry.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so there is nothing to assign for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the retry binding, so any lifecycle-aware values in it follow
        // the same lifecycle.
        loadRetry.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists. Any other id returns false, and no rebind follows.
                return onChangeLoadRetry((com.m104.presentation.databinding.ViewRetryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadRetry(com.m104.presentation.databinding.ViewRetryBinding LoadRetry, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 marks the retry binding as changed by setting bit 0x1.
                        // Returning true asks the library to rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before work starts, so a change that arrives
            // during execution sets new bits and is not lost.
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so executing it means running the retry
        // binding's pending work.
        executeBindingsOn(loadRetry);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadRetry
        flag 1 (0x2L): null
    flag mapping end*/
}
