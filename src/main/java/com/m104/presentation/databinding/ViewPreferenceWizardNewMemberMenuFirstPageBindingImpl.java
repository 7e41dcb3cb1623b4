/*
 * Binds a layout with a title and two radio options, each with a container block, a button, a
 * title and a description, to typed fields on the abstract base binding. The constructor maps the
 * inflated views into an array by fixed slot, passes them to the superclass, and then schedules a
 * first rebind. No expressions or variables are bound, so a rebind only clears the dirty flag that
 * `invalidateAll` set.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.m104.presentation.R;

public class ViewPreferenceWizardNewMemberMenuFirstPageBindingImpl extends ViewPreferenceWizardNewMemberMenuFirstPageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so ids
        // take slots 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.page_title, 1);
        sViewsWithIds.put(R.id.id_radio_option_1_block, 2);
        sViewsWithIds.put(R.id.id_radio_option_1, 3);
        sViewsWithIds.put(R.id.id_radio_option_1_title, 4);
        sViewsWithIds.put(R.id.id_radio_option_1_desc, 5);
        sViewsWithIds.put(R.id.id_radio_option_2_block, 6);
        sViewsWithIds.put(R.id.id_radio_option_2, 7);
        sViewsWithIds.put(R.id.id_radio_option_2_title, 8);
        sViewsWithIds.put(R.id.id_radio_option_2_desc, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewPreferenceWizardNewMemberMenuFirstPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 matches the root slot plus the nine ids above; a new id would need a new slot and
        // a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewPreferenceWizardNewMemberMenuFirstPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding watches no observables, so `onFieldChange`
        // is never fed anything it must handle.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RadioButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that the mapping pass used to find the root, so the view's tag no longer
        // holds a layout marker.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the dirty flags end up as 0x1 rather than all ones,
        // and a rebind is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; it marks a full rebind with no variable behind it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means `executeBindings` has not yet run since the last
            // invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // With nothing to bind, clearing the flags under the lock is the whole job;
            // `hasPendingBindings` then reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
