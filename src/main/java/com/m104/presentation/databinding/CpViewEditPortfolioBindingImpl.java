/*
 * Concrete binding for the edit-portfolio layout: it fills a 29-slot array of views from the
 * inflated tree, hands the slots to the parent's constructor as typed fields, and keeps the
 * dirty-flag bookkeeping ViewDataBinding expects. The layout declares no variables and observes no
 * fields, so setVariable, onFieldChange and executeBindings update no views, and a rebind only
 * resets mDirtyFlags. The flags start all set. The constructor calls invalidateAll, which narrows
 * them to 1 and schedules a rebind, and executeBindings clears them, after which
 * hasPendingBindings reports false.
 */
package com.m104.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class CpViewEditPortfolioBindingImpl extends CpViewEditPortfolioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 have no id entry here;
        // the constructor reads them as the root, mboundView1 and the retry view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar_collapse_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tabs, 6);
        sViewsWithIds.put(R.id.item_tab_0, 7);
        sViewsWithIds.put(R.id.item_tab_1, 8);
        sViewsWithIds.put(R.id.item_tab_2, 9);
        sViewsWithIds.put(R.id.swipe_refresh, 10);
        sViewsWithIds.put(R.id.scrollview, 11);
        // For example, R.id.anchor_1 maps to slot 12, and the constructor passes bindings[12] as
        // the first view argument, which becomes anchor1.
        sViewsWithIds.put(R.id.anchor_1, 12);
        sViewsWithIds.put(R.id.input_portfolio_name, 13);
        sViewsWithIds.put(R.id.radio_attachment_type, 14);
        sViewsWithIds.put(R.id.input_portfolio_link, 15);
        sViewsWithIds.put(R.id.anchor_2, 16);
        sViewsWithIds.put(R.id.file_container, 17);
        sViewsWithIds.put(R.id.title, 18);
        sViewsWithIds.put(R.id.btn_add, 19);
        sViewsWithIds.put(R.id.attachment_container, 20);
        sViewsWithIds.put(R.id.attachment_name, 21);
        sViewsWithIds.put(R.id.attachment_delete, 22);
        sViewsWithIds.put(R.id.file_preview, 23);
        sViewsWithIds.put(R.id.file_container_hint, 24);
        sViewsWithIds.put(R.id.anchor_3, 25);
        sViewsWithIds.put(R.id.snack_bar_coordinatorLayout, 26);
        sViewsWithIds.put(R.id.bottom_bar_container, 27);
        sViewsWithIds.put(R.id.btn_save, 28);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    /**
     * Stays null when slot 2 of the bindings array is empty; otherwise it is made by
     * AppCoreViewRetryBinding.bind on that view.
     */
    @Nullable
    private final com.m104.presentation.databinding.AppCoreViewRetryBinding mboundView10;

    public CpViewEditPortfolioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 29 is one more than the highest slot, 28 for btn_save. mapBindings walks root
        // and fills the array before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private CpViewEditPortfolioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because the layout observes nothing. Each position's slot
        // index decides which field gets which view; for example, slot 0, the root, becomes
        // coordinatorLayout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[25]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (com.m104.presentation.customview.view.TextActionButtonView) bindings[28]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (com.m104.presentation.customview.view.TextInputView) bindings[15]
            , (com.m104.presentation.customview.view.TextInputView) bindings[13]
            , (com.google.android.material.tabs.TabItem) bindings[7]
            , (com.google.android.material.tabs.TabItem) bindings[8]
            , (com.google.android.material.tabs.TabItem) bindings[9]
            , (com.m104.presentation.customview.view.RadioGroupPickerView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[26]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            );
        // The tags on the root and on mboundView1 are cleared after lookup. setRootTag then stores
        // this binding on root.
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (bindings[2] != null) ? com.m104.presentation.databinding.AppCoreViewRetryBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        // Called last so that the first rebind runs only after every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // In this class, mDirtyFlags is only read or written inside synchronized(this) blocks.
        synchronized(this) {
                // Only bit 0 is used; setting it marks the whole layout stale before requestRebind
                // schedules executeBindings.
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

    /**
     * No variable id is recognised and nothing is stored, yet true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind, since there are no binding expressions to write
        // into views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
