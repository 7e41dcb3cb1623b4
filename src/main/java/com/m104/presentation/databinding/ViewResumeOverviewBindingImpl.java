/*
 * Wires the views of an inflated layout into the superclass fields by slot number, and keeps a
 * nested binding for an included view_retry layout in step with this one. mapBindings walks the
 * view tree once and fills 5 slots: the root, the include's binding and the views whose ids are
 * listed in sViewsWithIds. The private constructor then reads those slots. Invalidation, pending
 * checks, the lifecycle owner and each binding pass are passed on to the nested binding, while one
 * lock-guarded dirty flag records whether a pass is due.
 */
package com.m104.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class ViewResumeOverviewBindingImpl extends ViewResumeOverviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The capacity of 5 must match the slot count passed to mapBindings: slot 0 is the root,
        // slot 1 the include's binding, and slots 2 to 4 the views mapped by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits under the view in slot 0 and its binding is stored in slot 1, which is
        // why mboundView01 is read from bindings[1].
        sIncludes.setIncludes(0, 
            new String[] {"view_retry"},
            new int[] {1},
            new int[] {com.m104.presentation.R.layout.view_retry});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.add_resume, 4);
    }
    @Nullable
    private final com.m104.presentation.databinding.ViewRetryBinding mboundView01;

    public ViewResumeOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewResumeOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional and must follow sViewsWithIds: slot 4 is add_resume, slot 3
        // is list, slot 0 is the root and slot 2 is swipe_refresh. A wrong index fails at the cast
        // when the binding is built.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mainView.setTag(null);
        this.mboundView01 = (com.m104.presentation.databinding.ViewRetryBinding) bindings[1];
        // Registers the nested binding as contained in this one, so its rebinds run through this
        // binding's passes.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Marks everything dirty, so a first binding pass is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The nested binding is invalidated as well, so a full rebind also refreshes the retry
        // view.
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
        // Reports pending work if either this binding or the nested one still has an unrun pass.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the nested pass runs, so an invalidateAll that arrives
            // during the pass sets it again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
