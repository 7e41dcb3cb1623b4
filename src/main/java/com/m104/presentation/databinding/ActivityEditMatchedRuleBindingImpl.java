/*
 * Concrete binding for activity_edit_matched_rule. The public constructor maps the inflated tree
 * into a 10-slot array using the include and ID tables. It then hands those slots to the parent
 * class, registers both included bindings, and schedules a full rebind. Change state is kept in
 * mDirtyFlags: bit 0x1 is the matched-rule include, 0x2 is the retry include, and 0x4 is
 * invalidate all. onFieldChange sets these bits under the instance lock, and executeBindings
 * clears them and then runs the includes. The layout declares no variables, so no view values are
 * written here. Only invalidation, lifecycle owners and pending-binding checks are forwarded to
 * the two includes.
 */
package com.m104.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityEditMatchedRuleBindingImpl extends ActivityEditMatchedRuleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in total. Slot 0 is the root, slots 1 and 2 are the bound containers, slots 3
        // and 4 hold the includes, and slots 5 to 9 hold views found by ID.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The container in slot 1 holds the view_retry include, which is stored in slot 4. The
        // container in slot 2 holds view_matched_rule, stored in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"view_retry"},
            new int[] {4},
            new int[] {com.m104.presentation.R.layout.view_retry});
        sIncludes.setIncludes(2, 
            new String[] {"view_matched_rule"},
            new int[] {3},
            new int[] {com.m104.presentation.R.layout.view_matched_rule});
        // Maps resource IDs to slots for views that are located by ID rather than by tag. For
        // example, R.id.btn_save lands in slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.m104.presentation.R.id.toolbar, 5);
        sViewsWithIds.put(com.m104.presentation.R.id.swipe_refresh, 6);
        sViewsWithIds.put(com.m104.presentation.R.id.layout_footer, 7);
        sViewsWithIds.put(com.m104.presentation.R.id.btn_import, 8);
        sViewsWithIds.put(com.m104.presentation.R.id.btn_save, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.ScrollView mboundView2;

    public ActivityEditMatchedRuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityEditMatchedRuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the two includes. The slots are
        // passed in parent-constructor order, so bindings[8] becomes btnImport and bindings[0],
        // the root, becomes rootLayout.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[8]
            , (com.m104.presentation.customview.view.TextActionButtonView) bindings[9]
            , (com.m104.presentation.databinding.ViewMatchedRuleBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.m104.presentation.databinding.ViewRetryBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Registers each include as contained, so that its changes are reported back through
        // onFieldChange.
        setContainedBinding(this.idViewMatchedRule);
        setContainedBinding(this.loadRetry);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Clears the tag that mapBindings used to find this view, leaving the tag free for other
        // use.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root, so the binding can later be looked up from the view.
        setRootTag(root);
        // Sets the invalidate-all bit and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment, not OR, so any earlier per-include bits are replaced by the
                // single invalidate-all bit.
                mDirtyFlags = 0x4L;
        }
        idViewMatchedRule.invalidateAll();
        loadRetry.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding's own flags are non-zero or if either include still
        // has unexecuted bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (idViewMatchedRule.hasPendingBindings()) {
            return true;
        }
        if (loadRetry.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so nothing is stored, and every variable ID is reported as
        // accepted.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes receive the same owner, so they observe the same lifecycle as this
        // binding.
        idViewMatchedRule.setLifecycleOwner(lifecycleOwner);
        loadRetry.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is idViewMatchedRule and local field 1 is loadRetry, matching dirty bits
        // 0x1 and 0x2. Any other ID returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIdViewMatchedRule((com.m104.presentation.databinding.ViewMatchedRuleBinding) object, fieldId);
            case 1 :
                return onChangeLoadRetry((com.m104.presentation.databinding.ViewRetryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdViewMatchedRule(com.m104.presentation.databinding.ViewMatchedRuleBinding IdViewMatchedRule, int fieldId) {
        // Only field ID 0 marks the include dirty. Any other field ID returns false and leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadRetry(com.m104.presentation.databinding.ViewRetryBinding LoadRetry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the includes run, so a change arriving
            // during execution sets a new bit and triggers another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(idViewMatchedRule);
        executeBindingsOn(loadRetry);
    }
    /**
     * Starts with all bits set. The constructor's call to invalidateAll then replaces that value
     * with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): idViewMatchedRule
        flag 1 (0x2L): loadRetry
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
