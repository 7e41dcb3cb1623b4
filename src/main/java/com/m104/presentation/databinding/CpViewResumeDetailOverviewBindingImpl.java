/*
 * Binds the resume detail overview layout: at construction it resolves 29 view slots from the
 * inflated tree and hands them to the superclass fields. It also wraps three subtrees as nested
 * bindings. The included bottom bar binding is the only observed field; its changes set dirty bit
 * 0x1, while invalidateAll sets bit 0x2. executeBindings clears the bits under the object lock and
 * sets the two bottom bar button labels only when bit 0x2 was set. It then always lets the bottom
 * bar run its own pending bindings. The lifecycle owner and invalidation are forwarded to the
 * bottom bar so both rebind together.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.m104.presentation.R;

public class CpViewResumeDetailOverviewBindingImpl extends CpViewResumeDetailOverviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one included layout whose binding lands in slot 5, which is why
        // the constructor casts bindings[5] to ViewBottomBar2Binding; 29 matches the slot count
        // passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, 
            new String[] {"view_bottom_bar_2"},
            new int[] {5},
            new int[] {R.layout.view_bottom_bar_2});
        // Maps view ids to binding slots; slots 0, 1, 2 and 4 are absent here, so those views are
        // found by tag instead, and a new id-bearing view needs a free slot and a matching cast in
        // the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cp_item_detail_more_button, 3);
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.appbar, 7);
        sViewsWithIds.put(R.id.toolbar_collapse_layout, 8);
        sViewsWithIds.put(R.id.profile_banner_container, 9);
        sViewsWithIds.put(R.id.profile_banner, 10);
        sViewsWithIds.put(R.id.banner_scrim, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.swipe_refresh, 13);
        sViewsWithIds.put(R.id.scrollview, 14);
        sViewsWithIds.put(R.id.static_title_container, 15);
        sViewsWithIds.put(R.id.cp_detail_milestone_title_static, 16);
        sViewsWithIds.put(R.id.cp_detail_milestone_title_edit_static, 17);
        sViewsWithIds.put(R.id.cp_detail_milestone_static, 18);
        sViewsWithIds.put(R.id.cp_detail_milestone_progressBar_static, 19);
        sViewsWithIds.put(R.id.cp_detail_milestone_hints_static, 20);
        sViewsWithIds.put(R.id.cp_detail_milestone_hints_expend_btn_static, 21);
        sViewsWithIds.put(R.id.cp_detail_milestone_hints_hide_btn_static, 22);
        sViewsWithIds.put(R.id.resume_hint_layout, 23);
        sViewsWithIds.put(R.id.resume_hint_text, 24);
        sViewsWithIds.put(R.id.resume_hint_imageView, 25);
        sViewsWithIds.put(android.R.id.list, 26);
        sViewsWithIds.put(R.id.adLinkText, 27);
        sViewsWithIds.put(R.id.list_add, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @Nullable
    private final com.m104.presentation.databinding.AppCoreViewRetryBinding mboundView11;

    public CpViewResumeDetailOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private CpViewResumeDetailOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observed field 0 for bottomBarView; slot 3 is wrapped with
        // CpItemDetailMoreButtonItemBinding.bind only when present, so that field can be null.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[27]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.view.View) bindings[11]
            , (com.m104.presentation.databinding.ViewBottomBar2Binding) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ProgressBar) bindings[19]
            , (com.m104.presentation.customview.view.HorizontalMilestoneView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (bindings[3] != null) ? com.m104.presentation.databinding.CpItemDetailMoreButtonItemBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[2]
            , (com.m104.presentation.view.CustomNestedScrollView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
            );
        // Registers the bottom bar as a contained binding so its changes come back through
        // onFieldChange with local field id 0.
        setContainedBinding(this.bottomBarView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on views found by tag are cleared once captured; setRootTag below then marks the
        // root with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The retry subtree in slot 4 gets its own binding, or stays null when the slot is empty.
        this.mboundView11 = (bindings[4] != null) ? com.m104.presentation.databinding.AppCoreViewRetryBinding.bind((android.view.View) bindings[4]) : null;
        this.scrollContentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so a pending 0x1 is dropped, but 0x2 makes the next pass
                // refresh everything this class binds; the child is invalidated separately below.
                mDirtyFlags = 0x2L;
        }
        bottomBarView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomBarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Giving the bottom bar the same owner ties its observations to this binding's lifecycle.
        bottomBarView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBarView((com.m104.presentation.databinding.ViewBottomBar2Binding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true, which asks for a rebind; any other id returns
     * false and leaves the flags unchanged.
     */
    private boolean onChangeBottomBarView(com.m104.presentation.databinding.ViewBottomBar2Binding BottomBarView, int fieldId) {
        switch (fieldId) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a change arriving while binding sets a fresh bit
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor dirtyFlags is 0x2, so both labels are set; a later bottom
        // bar change gives 0x1 only, so the labels are left alone.
        if ((dirtyFlags & 0x2L) != 0) {
            this.bottomBarView.setButtonLeftText(getRoot().getResources().getString(R.string.btn_visibility_settings));
            this.bottomBarView.setButtonRightText(getRoot().getResources().getString(R.string.resume_action_preview));
        }
        // Runs whatever the flags are, so the bottom bar's pending bindings execute in every pass.
        executeBindingsOn(bottomBarView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomBarView
        flag 1 (0x2L): null
    flag mapping end*/
}
