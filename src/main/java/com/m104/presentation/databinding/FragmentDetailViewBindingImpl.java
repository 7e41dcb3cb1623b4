/*
 * Builds the concrete detail-view binding. One pass of mapBindings fills a 27-slot array, and the
 * private constructor passes the slots in the order the parent class declares its fields. The
 * layout has no variables. The only binding work is tracking one observed field, the included
 * loadRetry binding, and passing invalidation, lifecycle and execution on to it. mDirtyFlags
 * records pending work, read and written under a lock on this. Bit 0x1 means loadRetry reported a
 * change, and bit 0x2 means everything must be rebound.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.BR;

public class FragmentDetailViewBindingImpl extends FragmentDetailViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 27 slots: 0 holds the root ConstraintLayout, 1 the tagged SwipeRefreshLayout,
        // 2 the included view_retry binding, and 3 to 26 the views found by id. setIncludes
        // records that the view in slot 1 holds the include whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(1, 
            new String[] {"view_retry"},
            new int[] {2},
            new int[] {com.m104.presentation.R.layout.view_retry});
        // Maps each view id to its slot so that mapBindings can place views that it finds by id
        // alone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.m104.presentation.R.id.content, 3);
        sViewsWithIds.put(com.m104.presentation.R.id.appbar, 4);
        sViewsWithIds.put(com.m104.presentation.R.id.toolbar_collapse_layout, 5);
        sViewsWithIds.put(com.m104.presentation.R.id.job_main_banner, 6);
        sViewsWithIds.put(com.m104.presentation.R.id.banner_scrim, 7);
        sViewsWithIds.put(com.m104.presentation.R.id.toolbar, 8);
        sViewsWithIds.put(com.m104.presentation.R.id.tabs, 9);
        sViewsWithIds.put(com.m104.presentation.R.id.tab_job_detail, 10);
        sViewsWithIds.put(com.m104.presentation.R.id.tab_welfare, 11);
        sViewsWithIds.put(com.m104.presentation.R.id.tab_contact, 12);
        sViewsWithIds.put(com.m104.presentation.R.id.careerFair_ConstraintLayout, 13);
        sViewsWithIds.put(com.m104.presentation.R.id.careerFair_textView, 14);
        sViewsWithIds.put(com.m104.presentation.R.id.careerFair_action1_textView, 15);
        sViewsWithIds.put(com.m104.presentation.R.id.careerFair_action2_textView, 16);
        sViewsWithIds.put(com.m104.presentation.R.id.hint_ConstraintLayout, 17);
        sViewsWithIds.put(com.m104.presentation.R.id.hint_textView, 18);
        sViewsWithIds.put(com.m104.presentation.R.id.hint_close_imageView, 19);
        sViewsWithIds.put(com.m104.presentation.R.id.scrollview, 20);
        sViewsWithIds.put(com.m104.presentation.R.id.scroll_content_container, 21);
        sViewsWithIds.put(com.m104.presentation.R.id.static_title_container, 22);
        sViewsWithIds.put(com.m104.presentation.R.id.bottom_bar_container, 23);
        sViewsWithIds.put(com.m104.presentation.R.id.placeholder, 24);
        sViewsWithIds.put(com.m104.presentation.R.id.placeholder_toolbar, 25);
        sViewsWithIds.put(com.m104.presentation.R.id.video_call_return, 26);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentDetailViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run first because the super call needs the filled array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentDetailViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here gives ViewDataBinding one observed local field, which onFieldChange
        // handles as id 0. The casts below match each slot to its field; for example, slot 23
        // becomes bottomBarContainer.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (com.m104.presentation.databinding.ViewRetryBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.appcompat.widget.Toolbar) bindings[25]
            , (android.widget.LinearLayout) bindings[21]
            , (com.m104.presentation.view.CustomNestedScrollView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.google.android.material.tabs.TabItem) bindings[12]
            , (com.google.android.material.tabs.TabItem) bindings[10]
            , (com.google.android.material.tabs.TabItem) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (android.widget.TextView) bindings[26]
            );
        // Links the included binding to this one as its parent binding.
        setContainedBinding(this.loadRetry);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root and the swipe layout.
        this.mboundView0.setTag(null);
        this.swipeRefresh.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        // The field initializer has already set all bits, so this reduces them to 0x2 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the rebind-everything bit and drops a pending 0x1, because a full pass
                // covers loadRetry as well.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child first so that the pass scheduled next also refreshes the retry
        // view.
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
        // The child is checked outside the lock, since only this object's flags need the monitor.
        if (loadRetry.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included layout follow the same lifecycle as this one.
        loadRetry.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one, and it carries loadRetry; any other id returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadRetry((com.m104.presentation.databinding.ViewRetryBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change reported as BR._all sets bit 0x1, and returning true tells the base class to
     * schedule a rebind. Any narrower property id returns false and leaves the flags unchanged.
     */
    private boolean onChangeLoadRetry(com.m104.presentation.databinding.ViewRetryBinding LoadRetry, int fieldId) {
        switch (fieldId) {
            case BR._all: {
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
            // Every bit is cleared at once, because both the full rebind and a change in loadRetry
            // are handled the same way below.
            mDirtyFlags = 0;
        }
        // This layout sets no values of its own, so a pass only flushes pending work in the retry
        // view.
        executeBindingsOn(loadRetry);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored, and true is returned for every id.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadRetry
        flag 1 (0x2L): null
    flag mapping end*/
}
