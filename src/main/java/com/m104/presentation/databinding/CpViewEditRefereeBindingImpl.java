/*
 * Builds the referee-edit screen's binding by finding its views and wiring them to the fields of
 * CpViewEditRefereeBinding. The static ID table tells mapBindings which array slot each view goes
 * in. The private constructor then reads views from those slots in the base constructor's
 * parameter order and wraps slot 2 as a retry binding when it is present. The binding has no
 * variables and no observable fields, so a binding pass only clears the dirty flag.
 */
package com.m104.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class CpViewEditRefereeBindingImpl extends CpViewEditRefereeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each ID maps to a fixed slot that the constructor reads back. For example, R.id.appbar
        // goes to slot 3, and bindings[3] becomes the AppBarLayout argument. Slots 0 to 2 have no
        // ID entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar_collapse_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tabs, 6);
        sViewsWithIds.put(R.id.item_tab_0, 7);
        sViewsWithIds.put(R.id.item_tab_1, 8);
        sViewsWithIds.put(R.id.item_tab_2, 9);
        sViewsWithIds.put(R.id.swipe_refresh, 10);
        sViewsWithIds.put(R.id.scrollview, 11);
        sViewsWithIds.put(R.id.anchor_1, 12);
        sViewsWithIds.put(R.id.input_referee_name, 13);
        sViewsWithIds.put(R.id.input_referee_corp, 14);
        sViewsWithIds.put(R.id.input_referee_title, 15);
        sViewsWithIds.put(R.id.anchor_2, 16);
        sViewsWithIds.put(R.id.input_referee_email, 17);
        sViewsWithIds.put(R.id.input_referee_phone, 18);
        sViewsWithIds.put(R.id.anchor_3, 19);
        sViewsWithIds.put(R.id.bottom_bar_container, 20);
        sViewsWithIds.put(R.id.btn_save, 21);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    @Nullable
    private final com.m104.presentation.databinding.AppCoreViewRetryBinding mboundView11;

    public CpViewEditRefereeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size. It must exceed the highest slot used, which is 21 for btn_save.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private CpViewEditRefereeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero local field count matches onFieldChange never reacting. Slot 0, the layout
        // root, is passed as the coordinatorLayout LinearLayout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[19]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[20]
            , (com.m104.presentation.customview.view.TextActionButtonView) bindings[21]
            , (android.widget.LinearLayout) bindings[0]
            , (com.m104.presentation.customview.view.TextInputView) bindings[14]
            , (com.m104.presentation.customview.view.TextInputView) bindings[17]
            , (com.m104.presentation.customview.view.TextInputView) bindings[13]
            , (com.m104.presentation.customview.view.TextInputView) bindings[18]
            , (com.m104.presentation.customview.view.TextInputView) bindings[15]
            , (com.google.android.material.tabs.TabItem) bindings[7]
            , (com.google.android.material.tabs.TabItem) bindings[8]
            , (com.google.android.material.tabs.TabItem) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            );
        // Binding tags are cleared from the root and from the slot 1 CoordinatorLayout once both
        // have been captured.
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 2 can be empty, and in that case the retry binding stays null.
        this.mboundView11 = bindings[2] != null ? com.m104.presentation.databinding.AppCoreViewRetryBinding.bind((android.view.View) bindings[2]) : null;
        // setRootTag links this binding to root first. invalidateAll then schedules the first
        // binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit is enough to mark the binding as dirty. requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read consistent with writes from invalidateAll and executeBindings.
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
