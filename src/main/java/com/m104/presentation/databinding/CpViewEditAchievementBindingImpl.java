/*
 * Concrete binding for cp_view_edit_achievement. Its public constructor has mapBindings walk the
 * inflated tree into a 24-slot array, placing each view that has an id at the slot given by
 * sViewsWithIds. The remaining views go into slots 0 to 2. It then hands the typed slots to the
 * CpViewEditAchievementBinding constructor. With no variables or observed fields, the binding
 * cycle reduces to a dirty flag: invalidateAll sets it and requests a rebind, and executeBindings
 * only clears it.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class CpViewEditAchievementBindingImpl extends CpViewEditAchievementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 are not listed here;
        // mapBindings fills them from the views' binding tags.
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
        sViewsWithIds.put(R.id.input_achievement_name, 13);
        sViewsWithIds.put(R.id.button_desc, 14);
        sViewsWithIds.put(R.id.input_link_url, 15);
        sViewsWithIds.put(R.id.anchor_2, 16);
        sViewsWithIds.put(R.id.button_start_date, 17);
        sViewsWithIds.put(R.id.button_end_date, 18);
        sViewsWithIds.put(R.id.switch_still_ongoing, 19);
        sViewsWithIds.put(R.id.anchor_3, 20);
        sViewsWithIds.put(R.id.image_block, 21);
        sViewsWithIds.put(R.id.bottom_bar_container, 22);
        sViewsWithIds.put(R.id.btn_save, 23);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootCoordinatorLayout;
    /**
     * Binding of the included retry view taken from slot 2, or null when that slot is empty.
     */
    @Nullable
    private final com.m104.presentation.databinding.AppCoreViewRetryBinding mboundView1;

    public CpViewEditAchievementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size, one past the highest slot, 23, used for btn_save.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private CpViewEditAchievementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[20]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[22]
            , (com.m104.presentation.customview.view.TextActionButtonView) bindings[23]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[14]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[18]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[17]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[21]
            , (com.m104.presentation.customview.view.TextInputView) bindings[13]
            , (com.m104.presentation.customview.view.TextInputView) bindings[15]
            , (com.google.android.material.tabs.TabItem) bindings[7]
            , (com.google.android.material.tabs.TabItem) bindings[8]
            , (com.google.android.material.tabs.TabItem) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (android.widget.Switch) bindings[19]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            );
        // Clears the binding tag that mapBindings used to find this view, now that it has been
        // captured.
        this.coordinatorLayout.setTag(null);
        this.rootCoordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.rootCoordinatorLayout.setTag(null);
        this.mboundView1 = bindings[2] != null ? com.m104.presentation.databinding.AppCoreViewRetryBinding.bind((View) bindings[2]) : null;
        // Associates this binding with root so it can later be looked up from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings; this replaces the field's
        // all-ones starting value with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; only bit 0 is used, since the layout has no
                // variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to views; clearing the flag under the same lock that invalidateAll
        // uses is the whole effect.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
