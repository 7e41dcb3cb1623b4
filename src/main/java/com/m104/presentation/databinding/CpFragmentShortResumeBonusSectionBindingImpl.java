/*
 * Implements the bonus-section binding, which has no variables. Construction maps three views,
 * keeps the root LinearLayout as idBonusBlock and the two buttons by id, and every rebind pass
 * only clears the single dirty bit.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.m104.presentation.R;

public class CpFragmentShortResumeBonusSectionBindingImpl extends CpFragmentShortResumeBonusSectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The buttons have ids but no expressions, so they are found by id into slots 1 and 2, and
        // slot 0 is the root.
        sViewsWithIds.put(R.id.button_characteristic_tags, 1);
        sViewsWithIds.put(R.id.button_personal_intro, 2);
    }

    public CpFragmentShortResumeBonusSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CpFragmentShortResumeBonusSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.m104.presentation.customview.view.TextButtonView) bindings[1]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.idBonusBlock.setTag(null);
        setRootTag(root);
        // Sets the only dirty bit so hasPendingBindings reports true until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        boolean variableSet = true;
            // No variable is stored, so nothing here affects the views.
            return variableSet;
    }

        @Override
        protected void executeBindings() {
        // No view properties are set. The pass only clears the flag so hasPendingBindings turns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
