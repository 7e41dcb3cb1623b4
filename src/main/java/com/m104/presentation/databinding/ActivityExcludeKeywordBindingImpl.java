/*
 * Supplies the concrete binding for the exclude-keyword layout, which has no variables and no
 * binding expressions. The constructor has mapBindings walk the root and fill a ten-slot array.
 * Slot 0 is the root LinearLayout, and slots 1 to 9 come from the id table in the static block.
 * Those slots are then passed to the parent constructor in its parameter order. The dirty-flag
 * methods keep the standard rebind cycle working, but executeBindings only clears the flag because
 * there is nothing to write to the views.
 */
package com.m104.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityExcludeKeywordBindingImpl extends ActivityExcludeKeywordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array. Slot 0 is kept for the root, so indices
        // start at 1.
        sViewsWithIds.put(com.m104.presentation.R.id.toolbar, 1);
        sViewsWithIds.put(com.m104.presentation.R.id.exclude_keyword_title, 2);
        sViewsWithIds.put(com.m104.presentation.R.id.exclude_keyword_count, 3);
        sViewsWithIds.put(com.m104.presentation.R.id.btn_clear_all, 4);
        sViewsWithIds.put(com.m104.presentation.R.id.edit_keyword, 5);
        sViewsWithIds.put(com.m104.presentation.R.id.keyword_list, 6);
        sViewsWithIds.put(com.m104.presentation.R.id.txt_function_description_top_half, 7);
        sViewsWithIds.put(com.m104.presentation.R.id.layout_footer, 8);
        sViewsWithIds.put(com.m104.presentation.R.id.btn_apply, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityExcludeKeywordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root plus the nine ids in the table. sIncludes is null because
        // no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityExcludeKeywordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields. Argument order matches the parent
        // constructor; for example, bindings[9], the btn_apply slot, becomes btnApply.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (com.m104.presentation.customview.view.TagInputView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag the root carried from the layout, then setRootTag records this binding
        // on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables or fields to track separately.
                // The flag is read and written under this object's lock.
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
        // This layout declares no variables, so the id and value are not stored and the call
        // returns true.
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
            // Clearing the flag is the only work. After this, hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
