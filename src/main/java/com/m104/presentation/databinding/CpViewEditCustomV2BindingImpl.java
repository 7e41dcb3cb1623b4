/*
 * Maps the views of an inflated layout tree into the fields of CpViewEditCustomV2Binding and keeps
 * one included preview-card binding, layoutConfigItem, in step with it. The static tables tell
 * mapBindings which slot of a 19-entry array each view and the include go to. The constructor
 * casts those slots into fields, clears tags, links the child binding and invalidates. A single
 * dirty-flag word, guarded by this object's lock, records whether a rebind is pending.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to
 * layoutConfigItem, so the child is refreshed, checked and bound together with this binding.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.m104.presentation.R;

public class CpViewEditCustomV2BindingImpl extends CpViewEditCustomV2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 19 to match the array passed to mapBindings. Slot 2, the LinearLayout kept as
        // mboundView2, holds the include, whose binding lands in slot 4 and is later cast to
        // CpItemLayoutConfigPreviewCardBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(2, 
            new String[] {"cp_item_layout_config_preview_card"},
            new int[] {4},
            new int[] {R.layout.cp_item_layout_config_preview_card});
        // Views found by id: each R.id maps to a fixed slot, 5 through 18, which the private
        // constructor reads back by the same number, so a slot changed here must be changed there
        // too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.toolbar_collapse_layout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.swipe_refresh, 8);
        sViewsWithIds.put(R.id.scrollview, 9);
        sViewsWithIds.put(R.id.sub_view_container, 10);
        sViewsWithIds.put(R.id.input_title, 11);
        sViewsWithIds.put(R.id.button_desc, 12);
        sViewsWithIds.put(R.id.input_url, 13);
        sViewsWithIds.put(R.id.button_start_date, 14);
        sViewsWithIds.put(R.id.button_end_date, 15);
        sViewsWithIds.put(R.id.switch_still_ongoing, 16);
        sViewsWithIds.put(R.id.bottom_bar_container, 17);
        sViewsWithIds.put(R.id.btn_save, 18);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    @Nullable
    private final com.m104.presentation.databinding.AppCoreViewRetryBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public CpViewEditCustomV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 19-slot array using the two static tables; the
        // private constructor then only casts slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CpViewEditCustomV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, layoutConfigItem, which
        // onFieldChange handles as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (com.m104.presentation.customview.view.TextActionButtonView) bindings[18]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[12]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[15]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (com.m104.presentation.customview.view.TextInputView) bindings[11]
            , (com.m104.presentation.customview.view.TextInputView) bindings[13]
            , (com.m104.presentation.databinding.CpItemLayoutConfigPreviewCardBinding) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (android.widget.Switch) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            );
        // Slot 0 was located by its tag; the tag is cleared once the view has been read.
        this.coordinatorLayout.setTag(null);
        // Links the included card binding to this one; executeBindings later runs its bindings
        // through executeBindingsOn.
        setContainedBinding(this.layoutConfigItem);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 3 can be empty, in which case no retry binding is made and mboundView11 stays null,
        // hence @Nullable.
        this.mboundView11 = (bindings[3] != null) ? com.m104.presentation.databinding.AppCoreViewRetryBinding.bind((View) bindings[3]) : null;
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Must come last, because invalidateAll calls layoutConfigItem.invalidateAll and needs
        // that field already set by super.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with flag 1 (0x2), which the mapping below
                // ties to no field; any non-zero value makes hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so both are bound on the same pass.
        layoutConfigItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (layoutConfigItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included card uses the same lifecycle as this binding.
        layoutConfigItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, layoutConfigItem, is handled; any other id returns false, meaning no
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutConfigItem((com.m104.presentation.databinding.CpItemLayoutConfigPreviewCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutConfigItem(com.m104.presentation.databinding.CpItemLayoutConfigPreviewCardBinding LayoutConfigItem, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the only change that sets flag 0 (0x1) and returns true; other field
            // ids of the child return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change that arrives while it binds
            // sets a new flag instead of being wiped.
            mDirtyFlags = 0;
        }
        // This binding has nothing of its own to set; the pass only runs the included card's
        // pending bindings.
        executeBindingsOn(layoutConfigItem);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutConfigItem
        flag 1 (0x2L): null
    flag mapping end*/
}
