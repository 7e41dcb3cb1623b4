/*
 * Fills the fields of CpViewEditLanguageBinding from one cp_view_edit_language view tree.
 * mapBindings uses the static id table to place each view in an Object array of 23. The private
 * constructor casts those slots to the base constructor's arguments and keeps an inner
 * CoordinatorLayout and an optional retry binding privately. There are no variables, so the only
 * runtime state is a dirty flag, set by invalidateAll and cleared by executeBindings under this
 * object's lock.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class CpViewEditLanguageBindingImpl extends CpViewEditLanguageBinding  {

    /**
     * Null: mapBindings is given no description of included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each value is a slot in the bindings array. The spinners sit in layout order: listen 14,
     * speak 15, read 16, write 17. Slots 0 to 2 have no entry because the constructor reads them
     * as the root, the inner coordinator and the retry view.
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
        sViewsWithIds.put(R.id.button_language, 13);
        sViewsWithIds.put(R.id.spinner_listen, 14);
        sViewsWithIds.put(R.id.spinner_speak, 15);
        sViewsWithIds.put(R.id.spinner_read, 16);
        sViewsWithIds.put(R.id.spinner_write, 17);
        sViewsWithIds.put(R.id.anchor_2, 18);
        sViewsWithIds.put(R.id.list, 19);
        sViewsWithIds.put(R.id.anchor_3, 20);
        sViewsWithIds.put(R.id.bottom_bar_container, 21);
        sViewsWithIds.put(R.id.btn_save, 22);
    }
    /**
     * Cast from slot 1 and used without a null check, so the layout must supply it.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout contentCoordinatorLayout;
    /**
     * Null when mapping found nothing for slot 2.
     */
    @Nullable
    private final com.m104.presentation.databinding.AppCoreViewRetryBinding retryBinding;

    public CpViewEditLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size, one above the highest slot, 22 (btn_save).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private CpViewEditLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The spinner arguments follow the base order (listen, read, speak, write) and so read
        // bindings[14], bindings[16], bindings[15], bindings[17]. This places speak's slot 15 into
        // spinnerSpeak and read's slot 16 into spinnerRead. The 0 declares no local observable
        // fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[20]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[21]
            , (com.m104.presentation.customview.view.TextActionButtonView) bindings[22]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.tabs.TabItem) bindings[7]
            , (com.google.android.material.tabs.TabItem) bindings[8]
            , (com.google.android.material.tabs.TabItem) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (com.m104.presentation.customview.view.SpinnerView) bindings[14]
            , (com.m104.presentation.customview.view.SpinnerView) bindings[16]
            , (com.m104.presentation.customview.view.SpinnerView) bindings[15]
            , (com.m104.presentation.customview.view.SpinnerView) bindings[17]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            );
        // Clears the layout tag on the root that mapping used to locate it.
        this.coordinatorLayout.setTag(null);
        this.contentCoordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        // The inner coordinator's tag is cleared in the same way as the root's.
        this.contentCoordinatorLayout.setTag(null);
        // bind runs only when slot 2 holds a view; otherwise retryBinding stays null.
        this.retryBinding = bindings[2] != null ? com.m104.presentation.databinding.AppCoreViewRetryBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        // Called after every field is set, so the first scheduled rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes 1 inside the lock, then leaves the lock before scheduling the rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Non-zero and so true from construction until executeBindings: the starting value is all
        // ones, then 1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Both arguments are ignored, and the call always reports success because there is nothing
        // to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, the rebind consists only of resetting the flag, which
        // makes hasPendingBindings return false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
