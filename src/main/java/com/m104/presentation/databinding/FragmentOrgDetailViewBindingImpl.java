/*
 * Binds the org detail fragment layout by filling a 29-slot array of views in one mapBindings pass
 * and handing the typed references to the superclass. The included retry layout is kept as a
 * nested binding named loadRetry. Rebinding is driven by a two-bit dirty mask guarded by this
 * object's monitor: invalidateAll and onFieldChange set bits, and executeBindings clears them.
 * Every refresh, pending check and lifecycle owner is forwarded to loadRetry so the include
 * updates with its parent. Apart from the included binding, a rebind here does no work of its own.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentOrgDetailViewBindingImpl extends FragmentOrgDetailViewBinding {

    /**
     * Describes which slot holds an included layout; it is built once for the class and shared by
     * every instance.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 29 to match the slot count given to mapBindings. Slot 1, the swipe refresh view,
        // holds an include of view_retry whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(1, 
            new String[] {"view_retry"},
            new int[] {2},
            new int[] {com.m104.presentation.R.layout.view_retry});
        // Maps resource ids to slots 3 through 28, the views found by id. Slots 0 to 2 are absent
        // because they are filled by tag or by include instead.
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
        sViewsWithIds.put(com.m104.presentation.R.id.tab_q_and_a, 13);
        sViewsWithIds.put(com.m104.presentation.R.id.tab_corporate_news, 14);
        sViewsWithIds.put(com.m104.presentation.R.id.careerFair_ConstraintLayout, 15);
        sViewsWithIds.put(com.m104.presentation.R.id.careerFair_textView, 16);
        sViewsWithIds.put(com.m104.presentation.R.id.careerFair_action1_textView, 17);
        sViewsWithIds.put(com.m104.presentation.R.id.careerFair_action2_textView, 18);
        sViewsWithIds.put(com.m104.presentation.R.id.hint_ConstraintLayout, 19);
        sViewsWithIds.put(com.m104.presentation.R.id.hint_textView, 20);
        sViewsWithIds.put(com.m104.presentation.R.id.hint_close_imageView, 21);
        sViewsWithIds.put(com.m104.presentation.R.id.scrollview, 22);
        sViewsWithIds.put(com.m104.presentation.R.id.scroll_content_container, 23);
        sViewsWithIds.put(com.m104.presentation.R.id.static_title_container, 24);
        sViewsWithIds.put(com.m104.presentation.R.id.bottom_bar_container, 25);
        sViewsWithIds.put(com.m104.presentation.R.id.placeholder, 26);
        sViewsWithIds.put(com.m104.presentation.R.id.placeholder_toolbar, 27);
        sViewsWithIds.put(com.m104.presentation.R.id.video_call_return, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Does the view lookup once and hands the filled array to the private constructor; mapBindings
     * gets the same 29 used to size sIncludes.
     */
    public FragmentOrgDetailViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentOrgDetailViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: loadRetry is the only one, as local field
        // id 0 in onFieldChange. Arguments must follow the superclass parameter order, and each
        // index picks the slot set above, e.g. bindings[4] is the appbar and bindings[2] the
        // included retry binding.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[6]
            , (com.m104.presentation.databinding.ViewRetryBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.appcompat.widget.Toolbar) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (com.m104.presentation.view.CustomNestedScrollView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.google.android.material.tabs.TabItem) bindings[12]
            , (com.google.android.material.tabs.TabItem) bindings[14]
            , (com.google.android.material.tabs.TabItem) bindings[10]
            , (com.google.android.material.tabs.TabItem) bindings[13]
            , (com.google.android.material.tabs.TabItem) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (android.widget.TextView) bindings[28]
            );
        // Registers loadRetry as contained in this binding, so its rebind requests are routed
        // through this parent.
        setContainedBinding(this.loadRetry);
        // Slot 0 is the layout's root ConstraintLayout; it is held only here and not passed to the
        // superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Slots 0 and 1 were located by their tags, so the tags are cleared once the references
        // are held.
        this.mboundView0.setTag(null);
        this.swipeRefresh.setTag(null);
        // Attaches this binding to the root view so it can later be fetched from that view.
        setRootTag(root);
        // Runs after every field is set, so the first rebind already sees loadRetry. It replaces
        // the all-ones initial mask with 0x2.
        invalidateAll();
    }

    /**
     * Sets only flag 1 (0x2), overwriting any earlier bits rather than OR-ing them in. It then
     * invalidates the include and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        loadRetry.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true when this mask is non-zero or when the include has its own pending work. For
     * example, a mask of 0 with loadRetry dirty still gives true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadRetry.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Forwards the owner so the included layout observes with the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadRetry.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field id 0 (loadRetry) is handled; any other id returns false, so no rebind is
     * requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadRetry((com.m104.presentation.databinding.ViewRetryBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets flag 0 (0x1) only for field id 0 and returns true; other field ids leave the mask
     * unchanged and return false. For example, a change after invalidateAll turns 0x2 into 0x3.
     */
    private boolean onChangeLoadRetry(com.m104.presentation.databinding.ViewRetryBinding LoadRetry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the mask under the lock before binding, so a change arriving during the pass sets a
     * fresh bit and is not lost. It then runs the include's pending bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(loadRetry);
    }

    /**
     * Stores nothing and returns true for any variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadRetry
        flag 1 (0x2L): null
    flag mapping end*/
}
