/*
 * Wires the resume overview edit layout: mapBindings fills fifteen slots, and the constructor
 * casts them to the superclass's view fields in parameter order. The tagged retry subtree in slot
 * 1 becomes its own binding. There are no variables or observed fields, so invalidateAll only sets
 * bit 0x1 and requests a pass. executeBindings only resets that bit, which is what
 * hasPendingBindings reads.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.m104.presentation.R;

public class CpViewResumeOverviewEditBindingImpl extends CpViewResumeOverviewEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 14 come from ids, slot 0 is the root coordinator and slot 1 is found by tag,
        // so a new view needs slot 15 and a larger count in the mapBindings call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.resume_name_section, 4);
        sViewsWithIds.put(R.id.name_section, 5);
        sViewsWithIds.put(R.id.edit_name, 6);
        sViewsWithIds.put(R.id.extra_option, 7);
        sViewsWithIds.put(R.id.copy_resume_select, 8);
        sViewsWithIds.put(R.id.radio_add_from_exist, 9);
        sViewsWithIds.put(R.id.selected_resume_name, 10);
        sViewsWithIds.put(R.id.new_resume_select, 11);
        sViewsWithIds.put(R.id.radio_add_empty, 12);
        sViewsWithIds.put(R.id.bottom_bar_container, 13);
        sViewsWithIds.put(R.id.bottom_button, 14);
    }
    // views
    @Nullable
    private final com.m104.presentation.databinding.AppCoreViewRetryBinding mboundView0;

    public CpViewResumeOverviewEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count and must exceed the highest index above, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CpViewResumeOverviewEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 field count leaves nothing to observe, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (com.m104.presentation.customview.view.TextActionButtonView) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (com.m104.presentation.customview.view.TextInputView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Clears the inflation tag on the root coordinator before setRootTag marks the root with
        // this binding.
        this.mainView.setTag(null);
        // Stays null if no view filled slot 1.
        this.mboundView0 = (bindings[1] != null) ? com.m104.presentation.databinding.AppCoreViewRetryBinding.bind((android.view.View) bindings[1]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with the single bit this class tracks.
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
        // Returns true for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; no view property is set here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
