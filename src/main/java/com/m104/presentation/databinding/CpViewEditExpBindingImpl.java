/*
 * Concrete binding for cp_view_edit_exp. It maps each view id to a slot in a 41-entry array, casts
 * every slot into the parent's fields, and wraps slot 1 in a nested retry binding. The layout
 * declares no variables or expressions, so the binding pass only clears a single dirty bit,
 * setVariable stores nothing, and field changes are ignored. The constructor marks the binding
 * dirty and requests a rebind; the later executeBindings call clears the mark.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.m104.presentation.R;

public class CpViewEditExpBindingImpl extends CpViewEditExpBinding {

    /**
     * Null because no included layouts are registered here, so mapBindings resolves views only by
     * id through sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each R.id to its index in the bindings array. Index 0 is the root and index 1 is the
     * nested retry view; ids use 2 to 40. For example, R.id.btn_save maps to 40, so bindings[40]
     * is cast to TextActionButtonView and becomes btnSave.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar_collapse_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tabs, 5);
        sViewsWithIds.put(R.id.item_tab_0, 6);
        sViewsWithIds.put(R.id.item_tab_1, 7);
        sViewsWithIds.put(R.id.item_tab_2, 8);
        sViewsWithIds.put(R.id.swipe_refresh, 9);
        sViewsWithIds.put(R.id.scrollview, 10);
        sViewsWithIds.put(R.id.anchor_1, 11);
        sViewsWithIds.put(R.id.input_org_name, 12);
        sViewsWithIds.put(R.id.spinner_org_size, 13);
        sViewsWithIds.put(R.id.button_ind_cat, 14);
        sViewsWithIds.put(R.id.button_work_location, 15);
        sViewsWithIds.put(R.id.switch_show_org_name, 16);
        sViewsWithIds.put(R.id.switch_show_org_name_hint, 17);
        sViewsWithIds.put(R.id.anchor_2, 18);
        sViewsWithIds.put(R.id.input_job_title, 19);
        sViewsWithIds.put(R.id.spinner_job_type, 20);
        sViewsWithIds.put(R.id.button_job_cat, 21);
        sViewsWithIds.put(R.id.button_start_date, 22);
        sViewsWithIds.put(R.id.button_end_date, 23);
        sViewsWithIds.put(R.id.checkbox_still_work_here, 24);
        sViewsWithIds.put(R.id.anchor_3, 25);
        sViewsWithIds.put(R.id.button_job_desc, 26);
        sViewsWithIds.put(R.id.button_job_skill, 27);
        sViewsWithIds.put(R.id.spinner_management, 28);
        sViewsWithIds.put(R.id.salary_fields, 29);
        sViewsWithIds.put(R.id.part_time_fields, 30);
        sViewsWithIds.put(R.id.spinner_salary_type, 31);
        sViewsWithIds.put(R.id.input_part_time_salary, 32);
        sViewsWithIds.put(R.id.full_time_fields, 33);
        sViewsWithIds.put(R.id.input_monthly_salary, 34);
        sViewsWithIds.put(R.id.input_annual_salary, 35);
        sViewsWithIds.put(R.id.label_salary, 36);
        sViewsWithIds.put(R.id.switch_show_salary, 37);
        sViewsWithIds.put(R.id.more_button, 38);
        sViewsWithIds.put(R.id.bottom_bar_container, 39);
        sViewsWithIds.put(R.id.btn_save, 40);
    }
    // views
    @Nullable
    private final com.m104.presentation.databinding.AppCoreViewRetryBinding mboundView0;

    public CpViewEditExpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 41 slots, one more than the highest
        // index, 40. Adding a view with an id needs a new index here and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 observable fields, then each slot in the parent constructor's order. For example,
     * bindings[11], [18] and [25] become anchor1, anchor2 and anchor3, and bindings[0] becomes
     * coordinatorLayout.
     */
    private CpViewEditExpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[25]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[39]
            , (com.m104.presentation.customview.view.TextActionButtonView) bindings[40]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[23]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[14]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[21]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[26]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[27]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[22]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[15]
            , (android.widget.CheckBox) bindings[24]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[33]
            , (com.m104.presentation.customview.view.TextInputView) bindings[35]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[19]
            , (com.m104.presentation.customview.view.TextInputView) bindings[34]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[12]
            , (com.m104.presentation.customview.view.TextInputView) bindings[32]
            , (com.google.android.material.tabs.TabItem) bindings[6]
            , (com.google.android.material.tabs.TabItem) bindings[7]
            , (com.google.android.material.tabs.TabItem) bindings[8]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[29]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.m104.presentation.customview.view.SpinnerView) bindings[20]
            , (com.m104.presentation.customview.view.SpinnerView) bindings[28]
            , (com.m104.presentation.customview.view.SpinnerView) bindings[13]
            , (com.m104.presentation.customview.view.SpinnerView) bindings[31]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.Switch) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Switch) bindings[37]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            );
        // Clears the root's plain tag, which marked the layout during mapping; setRootTag then
        // records this binding on the root so it can be found from the view.
        this.coordinatorLayout.setTag(null);
        // Wraps slot 1 with AppCoreViewRetryBinding's own bind; the null check keeps construction
        // from failing when that view is absent.
        this.mboundView0 = (bindings[1] != null) ? com.m104.presentation.databinding.AppCoreViewRetryBinding.bind((android.view.View) bindings[1]) : null;
        setRootTag(root);
        // Replaces the initial all-ones flags with the single dirty bit and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings and hasPendingBindings also read or
        // write under the same monitor.
        synchronized(this) {
                // 0x1 is the only flag this binding uses, because no variables are declared.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true between invalidateAll and the next executeBindings; any nonzero value
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled and stores nothing, since the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields there is nothing to react to, so no rebind is ever requested
        // from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist to evaluate, so a binding pass only resets the flags and leaves
            // the views untouched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
