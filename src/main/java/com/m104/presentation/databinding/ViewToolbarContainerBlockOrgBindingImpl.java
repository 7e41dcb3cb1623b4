/*
 * Holds the view references for a layout with no bound variables, so its binding cycle only tracks
 * one dirty bit. The public constructor maps the root's views into a five-slot array. The private
 * constructor casts each slot to its widget type and hands it to the superclass, then marks
 * everything dirty. Each rebind only clears the flags and never touches a view.
 */
package com.m104.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class ViewToolbarContainerBlockOrgBindingImpl extends ViewToolbarContainerBlockOrgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 1 to 4 come from this table,
        // and slot 0 is the only one of the five not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container_content, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.input_bar, 3);
        sViewsWithIds.put(R.id.edit_text, 4);
    }

    public ViewToolbarContainerBlockOrgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Only reachable through the public constructor, which supplies the five-slot array that
     * mapBindings built.
     */
    private ViewToolbarContainerBlockOrgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[4]
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (Toolbar) bindings[2]
            , (FrameLayout) bindings[0]
            );
        this.viewRootCoordinator.setTag(null);
        setRootTag(root);
        // The field starts as all ones; this call lowers it to 0x1, so hasPendingBindings reports
        // true until the first executeBindings sets it to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this instance's lock, so an invalidate and a
        // rebind cannot interleave their updates.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given a local field count of 0, so no observable field is tracked and
        // a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no bound variables; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): this
    flag mapping end*/
}
