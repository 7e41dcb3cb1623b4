/*
 * Finds the autobiography screen's views in one pass and keeps a dirty flag for rebinding, with no
 * variables or observable fields to bind. The constructor has mapBindings walk the view tree into
 * a 12-slot array, with sViewsWithIds placing each id in slot 3 to 11, then sends the typed slots
 * to the parent constructor. invalidateAll sets the flag and asks for a rebind, and
 * executeBindings only clears it, so no view is ever updated from here.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class CpViewEditAutobiographyBindingImpl extends CpViewEditAutobiographyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are indexes into the bindings array, for example
        // R.id.btn_save goes to slot 11, which the constructor casts to TextActionButtonView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar_collapse_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.swipe_refresh, 6);
        sViewsWithIds.put(R.id.scrollview, 7);
        sViewsWithIds.put(R.id.button_chinese, 8);
        sViewsWithIds.put(R.id.button_english, 9);
        sViewsWithIds.put(R.id.bottom_bar_container, 10);
        sViewsWithIds.put(R.id.btn_save, 11);
    }
    /**
     * Starts at -1 so every bit reads as dirty before the first invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    /**
     * Null when slot 2 of the bindings array is empty, so callers must check before use.
     */
    @Nullable
    private final com.m104.presentation.databinding.AppCoreViewRetryBinding mboundView11;

    public CpViewEditAutobiographyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: 0 root, 1 CoordinatorLayout, 2 the view bound as
        // AppCoreViewRetryBinding, 3 to 11 the id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CpViewEditAutobiographyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (com.m104.presentation.customview.view.TextActionButtonView) bindings[11]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[8]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            );
        // Clears the tag the layout used to mark this view for lookup, leaving the view's tag
        // free.
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        Object bindingHolder1 = bindings[2];
        this.mboundView11 = (bindingHolder1 != null) ? com.m104.presentation.databinding.AppCoreViewRetryBinding.bind((android.view.View) bindingHolder1) : null;
        // Stores this binding on the root so a later lookup of the root's binding returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use; any non-zero value makes hasPendingBindings report
                // true.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock pairs with invalidateAll; after this, hasPendingBindings
            // returns false until the next invalidation.
            mDirtyFlags = 0;
        }
    }
}
