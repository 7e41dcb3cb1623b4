/*
 * Implements the custom block binding by resolving its views with mapBindings into an eleven-slot
 * array. Slots 3 to 10 come from the ID table built in the static block. Slot 0, the
 * CoordinatorLayout in slot 1 and the included retry layout in slot 2 are located through their
 * tags. The layout has no variables, so the dirty-flag cycle only sets and clears a single bit and
 * executeBindings writes nothing to the views.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.m104.presentation.R;

public class CpViewCustomBlockBindingImpl extends CpViewCustomBlockBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array, and the slot numbers must match the
        // casts in the private constructor. For example, R.id.btn_save goes in slot 10, which
        // becomes btnSave.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar_collapse_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.swipe_refresh, 6);
        sViewsWithIds.put(R.id.scrollview, 7);
        sViewsWithIds.put(R.id.sub_view_container, 8);
        sViewsWithIds.put(R.id.bottom_bar_container, 9);
        sViewsWithIds.put(R.id.btn_save, 10);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;
    @Nullable
    private final com.m104.presentation.databinding.AppCoreViewRetryBinding retryBinding;

    public CpViewCustomBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills all eleven slots; it runs as an argument
        // because the this() call must come first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CpViewCustomBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (com.m104.presentation.customview.view.TextActionButtonView) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            );
        // Clearing the tags that mapBindings used to find these tag-located views leaves their tag
        // slots free.
        this.coordinatorLayout.setTag(null);
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.coordinatorRoot.setTag(null);
        // The included retry layout is optional. If its slot stayed null, retryBinding is null and
        // must be checked before use.
        this.retryBinding = (bindings[2] != null) ? com.m104.presentation.databinding.AppCoreViewRetryBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        // Sets the single dirty bit so hasPendingBindings reports true until the first
        // executeBindings pass clears it.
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
        // There are no variables here, so nothing is stored and the result is true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags under the lock, which is what makes hasPendingBindings return
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
