/*
 * Binds a screen layout with a collapsing app bar, toolbar and three tab items, a swipe-to-refresh
 * scroll area with title, description, URL, date buttons and an ongoing switch, and a bottom bar
 * holding a save button. mapBindings fills a 23-slot array from the inflated root using the id
 * table, and the private constructor casts each slot into a field of the parent class. There are
 * no variables or observed fields, so the dirty flag only records whether the first rebind has
 * run.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.m104.presentation.R;

public class CpViewEditCustomBindingImpl extends CpViewEditCustomBinding {

/**
 * Stays null, so mapBindings does not treat the retry view in slot 2 as an include; the
 * constructor wraps it by hand instead.
 */
private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
/**
 * Maps each id to a fixed slot that the constructor reads back. For example, R.id.btn_save goes to
 * slot 22 and becomes the save-button argument, so changing one side alone would cast the wrong
 * view.
 */
private static final android.util.SparseIntArray sViewsWithIds;
static {
    sIncludes = null;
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
    sViewsWithIds.put(R.id.anchor_1, 12);
    sViewsWithIds.put(R.id.input_title, 13);
    sViewsWithIds.put(R.id.button_desc, 14);
    sViewsWithIds.put(R.id.input_url, 15);
    sViewsWithIds.put(R.id.anchor_2, 16);
    sViewsWithIds.put(R.id.button_start_date, 17);
    sViewsWithIds.put(R.id.button_end_date, 18);
    sViewsWithIds.put(R.id.switch_still_ongoing, 19);
    sViewsWithIds.put(R.id.anchor_3, 20);
    sViewsWithIds.put(R.id.bottom_bar_container, 21);
    sViewsWithIds.put(R.id.btn_save, 22);
}
@NonNull
private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
@Nullable
private final com.m104.presentation.databinding.AppCoreViewRetryBinding mboundView11;

public CpViewEditCustomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 23 slots cover indices 0 to 22. Slots 0 to 2 are not in the id table and are filled from
    // tagged views instead.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
}
private CpViewEditCustomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[20]
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[21]
        , (com.m104.presentation.customview.view.TextActionButtonView) bindings[22]
        , (com.m104.presentation.customview.view.TextButtonView) bindings[14]
        , (com.m104.presentation.customview.view.TextButtonView) bindings[18]
        , (com.m104.presentation.customview.view.TextButtonView) bindings[17]
        , (android.widget.LinearLayout) bindings[0]
        , (com.m104.presentation.customview.view.TextInputView) bindings[13]
        , (com.m104.presentation.customview.view.TextInputView) bindings[15]
        , (com.google.android.material.tabs.TabItem) bindings[7]
        , (com.google.android.material.tabs.TabItem) bindings[8]
        , (com.google.android.material.tabs.TabItem) bindings[9]
        , (androidx.core.widget.NestedScrollView) bindings[11]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
        , (android.widget.Switch) bindings[19]
        , (com.google.android.material.tabs.TabLayout) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[5]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
        );
    this.coordinatorLayout.setTag(null);
    this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Slot 2 can be null, so the retry binding is created only when a view was found there, and
    // mboundView11 must be null-checked before use.
    this.mboundView11 = bindings[2] != null ? com.m104.presentation.databinding.AppCoreViewRetryBinding.bind((android.view.View) bindings[2]) : null;
    setRootTag(root);
    // Called last so that the first rebind is scheduled only after every field is assigned.
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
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
    boolean variableSet = true;
        return variableSet;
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
