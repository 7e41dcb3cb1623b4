/*
 * Implements the list-piece binding with a two-bit dirty mask: 0x1 for a title change and 0x2 for
 * a full invalidation. Construction maps three slots (holder, title text and RecyclerView) and
 * then invalidates, so the first pass writes the title. setTitle stores the value, sets 0x1 and
 * requests a rebind. executeBindings clears the flags under the lock and writes the title text
 * when either bit is set.
 */
package com.m104.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class ViewJobDetailListPieceBindingImpl extends ViewJobDetailListPieceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is found by id, at slot 2. The holder and the title text fill
        // slots 0 and 1.
        sViewsWithIds.put(R.id.job_data_piece_content, 2);
    }
    /**
     * The title text view is kept privately because the base class exposes no field for it, yet
     * executeBindings must write into it.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * Overwritten with 0x2 by invalidateAll in the constructor before any pass.
     */
    private long mDirtyFlags = -1L;

    public ViewJobDetailListPieceBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewJobDetailListPieceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.jobDataPieceHolder.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask that executeBindings tests, so a full invalidation
                // rewrites the title.
                mDirtyFlags = 0x2L;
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
        if (133 == variableId) {
            setTitle((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Set under the same lock that executeBindings holds while it clears the flags, so the
            // change is never dropped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence title = mTitle;

        // Either bit triggers the write. For example, a dirty value of 0x1 or 0x2 gives a non-zero
        // result with 0x3, and the current mTitle, possibly null, is shown.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }
}
