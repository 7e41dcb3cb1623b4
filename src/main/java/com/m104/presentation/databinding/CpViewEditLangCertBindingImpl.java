/*
 * Wires the views of one cp_view_edit_lang_cert tree into the fields of CpViewEditLangCertBinding.
 * A static id-to-slot table drives mapBindings, and the private constructor casts the resulting
 * slots into the base constructor's arguments. Two more views are kept privately: an inner
 * CoordinatorLayout and an optional retry binding. With no variables to bind, the only state is a
 * dirty flag that invalidateAll sets and executeBindings clears, under this object's lock.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class CpViewEditLangCertBindingImpl extends CpViewEditLangCertBinding  {

    /**
     * Null, so no included layouts are described to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The values are indices into the bindings array. For example, R.id.button_cert goes to 13 and
     * reaches the buttonCert argument as bindings[13]. Slots 0, 1 and 2 have no entry: the
     * constructor reads them as the root, the inner coordinator and the retry view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar_collapse_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tabs, 6);
        sViewsWithIds.put(R.id.item_tab_0, 7);
        sViewsWithIds.put(R.id.item_tab_1, 8);
        sViewsWithIds.put(R.id.item_tab_2, 9);
        sViewsWithIds.put(R.id.swipe_refresh, 10);
        sViewsWithIds.put(R.id.scrollview, 11);
        sViewsWithIds.put(R.id.anchor_1, 12);
        sViewsWithIds.put(R.id.button_cert, 13);
        sViewsWithIds.put(R.id.input_score, 14);
        sViewsWithIds.put(R.id.anchor_2, 15);
        sViewsWithIds.put(R.id.anchor_3, 16);
        sViewsWithIds.put(R.id.bottom_bar_container, 17);
        sViewsWithIds.put(R.id.btn_save, 18);
    }
    /**
     * Read from slot 1 without a null check, so the tree must contain that view or the setTag call
     * right after fails.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout contentCoordinatorLayout;
    /**
     * Null whenever mapping left slot 2 empty.
     */
    @Nullable
    private final com.m104.presentation.databinding.AppCoreViewRetryBinding retryBinding;

    public CpViewEditLangCertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one more than the largest slot, 18 for btn_save, so every mapped index fits in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CpViewEditLangCertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, in line with onFieldChange. Argument order follows the base
        // constructor. For example, inputScore comes from bindings[14] and buttonCert from
        // bindings[13], while coordinatorLayout takes the root at bindings[0].
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (com.m104.presentation.customview.view.TextActionButtonView) bindings[18]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (com.m104.presentation.customview.view.TextInputView) bindings[14]
            , (com.google.android.material.tabs.TabItem) bindings[7]
            , (com.google.android.material.tabs.TabItem) bindings[8]
            , (com.google.android.material.tabs.TabItem) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            );
        // Removes the root's layout tag that was used to find it during mapping.
        this.coordinatorLayout.setTag(null);
        this.contentCoordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        // Same for the inner coordinator, whose tag is cleared just as the root's is.
        this.contentCoordinatorLayout.setTag(null);
        // The retry view is wrapped only when present.
        this.retryBinding = bindings[2] != null ? com.m104.presentation.databinding.AppCoreViewRetryBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        // Must come after all assignments so that the first requested rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flag to 1 while holding the lock, then schedules a rebind outside the lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Non-zero from construction until executeBindings runs, since both the initial all-ones
        // value and 1 count as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always returns true and stores nothing; neither argument is used.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so resetting the flag is all a rebind does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
