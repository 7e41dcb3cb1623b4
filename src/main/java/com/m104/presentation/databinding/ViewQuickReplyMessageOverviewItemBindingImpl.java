/*
 * Concrete binding for a quick-reply message list item. The public constructor asks mapBindings to
 * walk the root view into a five-slot array, and the private constructor casts those slots into
 * the parent's view fields. The layout has no variables or observables, so nothing is ever written
 * to the views. invalidateAll sets the single dirty bit and schedules a rebind, hasPendingBindings
 * reports that bit, and executeBindings only clears it.
 */
package com.m104.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class ViewQuickReplyMessageOverviewItemBindingImpl extends ViewQuickReplyMessageOverviewItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is a slot in the array that mapBindings returns. Slot 0 is the root, so the
        // ids start at 1, and each one must match the index cast in the private constructor.
        sViewsWithIds.put(R.id.sort_icon, 1);
        sViewsWithIds.put(R.id.text_holder, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.remove_icon, 4);
    }

    public ViewQuickReplyMessageOverviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 counts the root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewQuickReplyMessageOverviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        // The root's tag is cleared once its views are mapped. setRootTag then stores this binding
        // on the root so that later lookups from the view can find it.
        this.viewRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because there are no variables. Any nonzero value counts as a
                // pending rebind.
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
            // Returns true for every id even though nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work done, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
