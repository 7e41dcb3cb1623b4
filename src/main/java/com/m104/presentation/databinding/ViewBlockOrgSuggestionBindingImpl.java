/*
 * Binds a layout rooted in a CoordinatorLayout that includes the retry layout and holds twelve
 * views found by id. A static table gives the included binding slot 1 and the twelve ids slots 2
 * to 13. mapBindings fills a 14-slot array from the root, and the private constructor hands those
 * slots to the superclass fields. The only observed child is the included retry binding, which is
 * local field 0. A whole-object change to it sets flag 0x1, and invalidateAll sets flag 0x2 and
 * passes the invalidation on to it.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class ViewBlockOrgSuggestionBindingImpl extends ViewBlockOrgSuggestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 14 must match the array size given to mapBindings. The include is declared under
        // parent index 0, which is the root, and is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"view_retry"},
            new int[] {1},
            new int[] {com.m104.presentation.R.layout.view_retry});
        // These slot numbers must line up with the casts in the private constructor. For example,
        // bottom_bar_container at 5 becomes the first LinearLayout argument. A mismatch would wire
        // the wrong view or throw ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.suggestion_view, 2);
        sViewsWithIds.put(R.id.suggestion_text, 3);
        // This is a framework id, not an app id, so the RecyclerView in slot 4 must carry
        // android.R.id.list in the layout.
        sViewsWithIds.put(android.R.id.list, 4);
        sViewsWithIds.put(R.id.bottom_bar_container, 5);
        sViewsWithIds.put(R.id.bottom_button, 6);
        sViewsWithIds.put(R.id.prompt_text, 7);
        sViewsWithIds.put(R.id.instruction, 8);
        sViewsWithIds.put(R.id.navigation_tabs, 9);
        sViewsWithIds.put(R.id.pager, 10);
        sViewsWithIds.put(R.id.page_keyword_desc, 11);
        sViewsWithIds.put(R.id.page_tax_number_desc, 12);
        sViewsWithIds.put(R.id.swipe_refresh, 13);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public ViewBlockOrgSuggestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and returns the 14-slot array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewBlockOrgSuggestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, which onFieldChange uses for the
        // retry binding as localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (com.m104.presentation.customview.view.TextActionButtonView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.m104.presentation.databinding.ViewRetryBinding) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.m104.presentation.view.CustomViewPager) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            );
        // The root has no superclass field, so it is kept here. Its tag is cleared before
        // setRootTag marks the root with this binding.
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        // Registering the included binding makes it a child, so it is rebound together with this
        // one.
        setContainedBinding(this.loadRetry);
        setRootTag(root);
        // Forces a first bind with flag 0x2 set, which overwrites the all-ones starting value of
        // mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is the catch-all flag in the mapping. The assignment replaces any other
                // bits rather than adding to them.
                mDirtyFlags = 0x2L;
        }
        loadRetry.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending if its own flags are set or the included binding still
        // has work. The child is checked outside the lock, which only guards this object's flags.
        if (loadRetry.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout uses the same lifecycle owner as this one.
        loadRetry.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the retry binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadRetry((com.m104.presentation.databinding.ViewRetryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadRetry(com.m104.presentation.databinding.ViewRetryBinding LoadRetry, int fieldId) {
        // 0 is the id for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables. The method always returns true and stores nothing,
        // whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because no view here depends on them. The
            // included binding still runs its own pending work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(loadRetry);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LoadRetry
        flag 1 (0x2L): null
    flag mapping end*/
}
