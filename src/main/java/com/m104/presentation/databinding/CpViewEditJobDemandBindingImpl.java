/*
 * Binds the view fields of CpViewEditJobDemandBinding to one inflated view tree. A static table
 * sends each view id to a slot in the Object array that mapBindings fills. The private constructor
 * then casts those slots to the base class's fields in a fixed order. The layout has no variables
 * or observable fields, so the rebind cycle only moves a dirty flag: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under this object's lock.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class CpViewEditJobDemandBindingImpl extends CpViewEditJobDemandBinding  {

    /**
     * Null, so mapBindings gets no table of included layouts and fills slots only from
     * sViewsWithIds and the tree itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry's value is an index into the bindings array. For example, R.id.appbar maps to 2,
     * so the constructor casts bindings[2] to AppBarLayout. No id here uses slot 0 or 1: the
     * constructor reads slot 0 as the root and slot 1 as the optional retry view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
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
        sViewsWithIds.put(R.id.checkbox_job_type, 12);
        sViewsWithIds.put(R.id.switch_accept_ams, 13);
        sViewsWithIds.put(R.id.button_work_location, 14);
        sViewsWithIds.put(R.id.button_salary, 15);
        sViewsWithIds.put(R.id.spinner_remote, 16);
        sViewsWithIds.put(R.id.anchor_2, 17);
        sViewsWithIds.put(R.id.checkbox_job_shift, 18);
        sViewsWithIds.put(R.id.input_job_shift_other, 19);
        sViewsWithIds.put(R.id.button_available_date, 20);
        sViewsWithIds.put(R.id.switch_accept_shift, 21);
        sViewsWithIds.put(R.id.anchor_3, 22);
        sViewsWithIds.put(R.id.button_job_title, 23);
        sViewsWithIds.put(R.id.button_job_cat, 24);
        sViewsWithIds.put(R.id.button_job_content, 25);
        sViewsWithIds.put(R.id.button_ind_cat, 26);
        sViewsWithIds.put(R.id.bottom_bar_container, 27);
        // btn_save takes 28, the highest slot, which is why the constructor asks for an array of
        // 29.
        sViewsWithIds.put(R.id.btn_save, 28);
    }
    /**
     * Holds the binding for the view found in slot 1, or null when that slot is empty. Nothing
     * else in this class reads it.
     */
    @Nullable
    private final com.m104.presentation.databinding.AppCoreViewRetryBinding retryBinding;

    public CpViewEditJobDemandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 29 is the array length, one more than the largest slot (28). A smaller value would
        // leave no room in the array for btn_save's slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private CpViewEditJobDemandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding there are no local observable fields, which matches
        // onFieldChange. Arguments follow the base constructor's parameter order, not slot order.
        // For example, bindings[20] (button_available_date) comes before bindings[26]
        // (button_ind_cat), and a swap of two same-typed arguments would still compile.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[22]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[27]
            , (com.m104.presentation.customview.view.TextActionButtonView) bindings[28]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[20]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[26]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[24]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[25]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[23]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[15]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[14]
            , (com.m104.presentation.customview.view.CheckBoxGroupPickerView) bindings[18]
            , (com.m104.presentation.customview.view.CheckBoxGroupPickerView) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[19]
            , (com.google.android.material.tabs.TabItem) bindings[6]
            , (com.google.android.material.tabs.TabItem) bindings[7]
            , (com.google.android.material.tabs.TabItem) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.m104.presentation.customview.view.SpinnerView) bindings[16]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.Switch) bindings[13]
            , (android.widget.Switch) bindings[21]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            );
        // coordinatorLayout is the root from slot 0. Clearing its tag removes the layout tag that
        // was used for binding lookup during mapping.
        this.coordinatorLayout.setTag(null);
        // bind runs only when mapping found a view for slot 1; otherwise the field stays null and
        // no exception is thrown.
        this.retryBinding = bindings[1] != null ? com.m104.presentation.databinding.AppCoreViewRetryBinding.bind((android.view.View) bindings[1]) : null;
        // Stores this binding on the root view, so a later lookup on that view returns this
        // instance instead of a new one.
        setRootTag(root);
        // Runs last so that the first rebind is requested only after every final field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against threads calling hasPendingBindings or
        // executeBindings. requestRebind runs after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings: the field starts as all
        // ones and the constructor's invalidateAll sets it to 1, and both are non-zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores both arguments and always returns true, storing nothing, because this layout
     * declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable is ever registered here, so a change never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to push into views, so clearing the flag is the whole effect.
     * hasPendingBindings then returns false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
