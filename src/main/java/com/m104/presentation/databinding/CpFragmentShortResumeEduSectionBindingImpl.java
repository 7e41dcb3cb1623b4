/*
 * Concrete education-section binding that fills the parent's four view fields from the array
 * mapBindings builds. The layout has no variables or expressions, so invalidateAll and
 * executeBindings only set and then clear a single pending flag. setVariable accepts any id
 * without storing anything.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.m104.presentation.R;

public class CpFragmentShortResumeEduSectionBindingImpl extends CpFragmentShortResumeEduSectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.input_school_name, 1);
        sViewsWithIds.put(R.id.button_degree, 2);
        sViewsWithIds.put(R.id.input_major_name, 3);
        sViewsWithIds.put(R.id.spinner_status, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CpFragmentShortResumeEduSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length, covering slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CpFragmentShortResumeEduSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.m104.presentation.customview.view.TextButtonView) bindings[2]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[3]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[1]
            , (com.m104.presentation.customview.view.SpinnerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping so it no longer serves as a binding marker.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit and means a full pass is pending.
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
        // No variables are declared, so any variableId is reported as set without any state
        // change.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind, so the pass only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set; invalidateAll in the constructor replaces them with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
