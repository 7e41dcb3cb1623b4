/*
 * Connects the experience-edit layout to its views without any data variables. A static table
 * gives each view id a slot, `mapBindings` fills a ten-slot array from the inflated tree, and the
 * private constructor passes those slots to the parent's typed fields. A dirty-flag word, guarded
 * by the instance lock, records whether a rebind is pending, and `executeBindings` only clears it.
 */
package com.m104.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class CpShortResumeExpItemEditBindingImpl extends CpShortResumeExpItemEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root layout, so the ids take slots 1 through 9; for example,
        // `btn_save` lands in slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.id_scrollview_container, 2);
        sViewsWithIds.put(R.id.input_org_name, 3);
        sViewsWithIds.put(R.id.input_job_title, 4);
        sViewsWithIds.put(R.id.button_start_date, 5);
        sViewsWithIds.put(R.id.button_end_date, 6);
        sViewsWithIds.put(R.id.checkbox_still_work_here, 7);
        sViewsWithIds.put(R.id.id_bottom_layout, 8);
        sViewsWithIds.put(R.id.btn_save, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CpShortResumeExpItemEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 covers the root plus the nine mapped ids; no included layouts are bound, so
        // `sIncludes` is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CpShortResumeExpItemEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not slot order: slot 9
        // (`btn_save`) goes first as a `TextView`, and slot 1 (`toolbar`) goes last. The 0 means
        // no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[6]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[5]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[4]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view; `invalidateAll` then schedules the first, empty
        // binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Lowers the flags from their all-ones start value to the single bit 1 under the lock that
        // `hasPendingBindings` and `executeBindings` share.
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
        // This layout declares no variables, so nothing is stored and true comes back for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, which makes `hasPendingBindings` false until the
        // next invalidate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
