/*
 * Maps an inflated education-editing layout tree into the fields of CpViewEditEduBinding.
 * mapBindings fills a 22-slot array, placing views with ids by the static table and the rest by
 * tag. The constructor then casts each slot to its field and wraps two optional sub-views in their
 * own bindings. The layout observes nothing and has no variables, so the single dirty flag only
 * marks that a bind pass is due, and executeBindings clears it.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.m104.presentation.R;

public class CpViewEditEduBindingImpl extends CpViewEditEduBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts: the header at slot 2 is found by id and wrapped with its own bind
        // call in the constructor instead.
        sIncludes = null;
        // Slots 2 and 4 to 21 come from ids, while 0, 1 and 3 come from tags. Numbers must match
        // the indexes read in the constructor; for example, btn_save at 21 becomes btnSave.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_edu_header_view, 2);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.swipe_refresh, 5);
        sViewsWithIds.put(R.id.input_school_name, 6);
        sViewsWithIds.put(R.id.button_degree, 7);
        sViewsWithIds.put(R.id.input_junior_high_major_name, 8);
        sViewsWithIds.put(R.id.input_major_name, 9);
        sViewsWithIds.put(R.id.button_major, 10);
        sViewsWithIds.put(R.id.spinner_status, 11);
        sViewsWithIds.put(R.id.button_area, 12);
        sViewsWithIds.put(R.id.button_start_time, 13);
        sViewsWithIds.put(R.id.button_end_time, 14);
        sViewsWithIds.put(R.id.input_major_name2, 15);
        sViewsWithIds.put(R.id.button_major2, 16);
        sViewsWithIds.put(R.id.input_major_name3, 17);
        sViewsWithIds.put(R.id.button_major3, 18);
        sViewsWithIds.put(R.id.other_major_desc, 19);
        sViewsWithIds.put(R.id.bottom_bar_container, 20);
        sViewsWithIds.put(R.id.btn_save, 21);
    }
    // views
    @Nullable
    private final com.m104.presentation.databinding.AppCoreViewRetryBinding mboundView0;

    public CpViewEditEduBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots, because the highest index used is 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private CpViewEditEduBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The header binding is built only when slot 2 holds a view;
        // otherwise null is passed, matching the @Nullable on addEduHeaderView.
        super(bindingComponent, root, 0
            , bindings[2] != null ? com.m104.presentation.databinding.CpItemAddableOverviewHeaderBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[20]
            , (com.m104.presentation.customview.view.TextActionButtonView) bindings[21]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[12]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[7]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[14]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[10]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[16]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[18]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[8]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[9]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[15]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[17]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (com.m104.presentation.customview.view.SpinnerView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Slots 0 and 1 were found by tag; each tag is cleared once its view has been read.
        this.coordinatorLayout.setTag(null);
        // Slot 3 may be empty; then no retry binding is made and mboundView0 stays null.
        this.mboundView0 = (bindings[3] != null) ? com.m104.presentation.databinding.AppCoreViewRetryBinding.bind((View) bindings[3]) : null;
        this.otherMajorContainer.setTag(null);
        setRootTag(root);
        // Runs after every field is set and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with flag 0, the only flag here.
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
        // With no observed fields, every change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has nothing to set, so clearing the flag is all it does; hasPendingBindings
            // then reports false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
