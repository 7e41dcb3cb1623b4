/*
 * Binds the certificate screen's views by walking the inflated tree once into a 17-slot array and
 * passing the typed slots to the parent constructor. sViewsWithIds assigns each id'd view a slot
 * from 3 to 16, while slots 0, 1 and 2 hold the root, the inner CoordinatorLayout and the view
 * bound as AppCoreViewRetryBinding. A single dirty flag, under the object lock, tracks whether a
 * rebind is pending, but since the binding has no variables, executeBindings only clears that
 * flag.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class CpViewEditCertBindingImpl extends CpViewEditCertBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, R.id.tabs maps to slot 6, which the constructor casts to TabLayout, and
        // R.id.btn_save maps to slot 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar_collapse_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tabs, 6);
        sViewsWithIds.put(R.id.item_tab_0, 7);
        sViewsWithIds.put(R.id.item_tab_1, 8);
        sViewsWithIds.put(R.id.item_tab_2, 9);
        sViewsWithIds.put(R.id.swipe_refresh, 10);
        sViewsWithIds.put(R.id.scrollview, 11);
        sViewsWithIds.put(R.id.button_cert, 12);
        sViewsWithIds.put(R.id.button_other_cert, 13);
        sViewsWithIds.put(R.id.nabi_cert_center_textView, 14);
        sViewsWithIds.put(R.id.bottom_bar_container, 15);
        sViewsWithIds.put(R.id.btn_save, 16);
    }
    /**
     * -1 marks all bits dirty until invalidateAll, called at the end of construction, sets it to
     * 1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    /**
     * Stays null if slot 2 held no view, so any use needs a null check.
     */
    @Nullable
    private final com.m104.presentation.databinding.AppCoreViewRetryBinding mboundView11;

    public CpViewEditCertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 covers slots 0 to 16, the highest index in sViewsWithIds plus one; a new id'd
        // view needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CpViewEditCertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (com.m104.presentation.customview.view.TextActionButtonView) bindings[16]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[12]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.tabs.TabItem) bindings[7]
            , (com.google.android.material.tabs.TabItem) bindings[8]
            , (com.google.android.material.tabs.TabItem) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            );
        // Removes the lookup tag left on the view by the layout so the app can use the tag itself.
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        Object bindingHolder1 = bindings[2];
        // Binds slot 2 as its own AppCoreViewRetryBinding only when that slot holds a view.
        this.mboundView11 = (bindingHolder1 != null) ? com.m104.presentation.databinding.AppCoreViewRetryBinding.bind((android.view.View) bindingHolder1) : null;
        // Attaches this binding to the root view so later lookups of the root's binding return
        // this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use when
            // writing it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so this always reports no change.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and discards the value, because the layout declares none to bind.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing else runs here; no view content is set from this class.
            mDirtyFlags = 0;
        }
    }
}
