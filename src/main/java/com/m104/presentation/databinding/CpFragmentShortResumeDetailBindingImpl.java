/*
 * Fills the detail binding's view fields from one array of views that mapBindings finds in a
 * single walk of the tree. The layout has no variables or expressions, so the dirty-flag state
 * only records that a pass is pending, and executeBindings just clears it. The class also keeps
 * the FrameLayout at slot 1 and, when slot 2 holds a view, a retry binding built over that view.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.m104.presentation.R;

public class CpFragmentShortResumeDetailBindingImpl extends CpFragmentShortResumeDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        sViewsWithIds.put(R.id.id_scrollview_container, 5);
        sViewsWithIds.put(R.id.id_fragment_section_container, 6);
        sViewsWithIds.put(R.id.id_bottom_layout, 7);
        sViewsWithIds.put(R.id.btn_save, 8);
        sViewsWithIds.put(R.id.id_block_view, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @Nullable
    private final com.m104.presentation.databinding.AppCoreViewRetryBinding mboundView11;

    public CpFragmentShortResumeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: one more than slot 9, the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CpFragmentShortResumeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        Object childBinding_0 = (Object) bindings[2];
        // Slot 2 may be null, leaving mboundView11 null; otherwise AppCoreViewRetryBinding.bind is
        // run on that view.
        this.mboundView11 = childBinding_0 != null ? com.m104.presentation.databinding.AppCoreViewRetryBinding.bind((android.view.View) childBinding_0) : null;
        this.rootContainer.setTag(null);
        // Stores this binding on the root view so a later lookup on the same root can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used here and stands for a full pass.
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
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to apply, so the pass only clears the pending flag, making
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
