/*
 * Concrete binding for view_single_list that finds its views in one pass and keeps the included
 * retry layout in step with itself. The static tables tell mapBindings which array slot each view
 * goes into, and the constructor turns slots into fields. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each handle their own state and then forward to loadRetry.
 * mDirtyFlags, guarded by synchronizing on this, records whether a rebind is pending.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class ViewSingleListBindingImpl extends ViewSingleListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 3 is the included view_retry, and 1, 2 and 4 to 7 are the
        // views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Declares that the root (slot 0) contains one include of view_retry whose binding lands
        // in slot 3, which the constructor casts straight to ViewRetryBinding.
        sIncludes.setIncludes(0, 
            new String[] {"view_retry"},
            new int[] {3},
            new int[] {com.m104.presentation.R.layout.view_retry});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.errorView, 1);
        sViewsWithIds.put(R.id.loginView, 2);
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        sViewsWithIds.put(R.id.recommend_list, 5);
        sViewsWithIds.put(android.R.id.list, 6);
        sViewsWithIds.put(R.id.desc, 7);
    }

    public ViewSingleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewSingleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 hold raw views, so each is wrapped with its own bind method, and only when
        // present; slot 3 already holds a binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (bindings[1] != null) ? com.m104.presentation.databinding.LayoutErrorViewBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.m104.presentation.databinding.ViewRetryBinding) bindings[3]
            , (bindings[2] != null) ? com.m104.presentation.databinding.LayoutHintActionViewBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        // Registers loadRetry as a child binding so its changes reach onFieldChange under local
        // field 0.
        setContainedBinding(this.loadRetry);
        this.mainView.setTag(null);
        setRootTag(root);
        // Marks a rebind as pending so the first frame binds; after this call mDirtyFlags is 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Pending work in the included binding counts as pending here too.
        if (loadRetry.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id without storing anything.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadRetry.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadRetry((com.m104.presentation.databinding.ViewRetryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadRetry(com.m104.presentation.databinding.ViewRetryBinding LoadRetry, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Local flags are cleared first, then the included binding's pending work runs through
        // executeBindingsOn, so one rebind of this object also refreshes view_retry.
        executeBindingsOn(loadRetry);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadRetry
        flag 1 (0x2L): null
    flag mapping end*/
}
