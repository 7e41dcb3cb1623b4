/*
 * Binds the summary fragment's layout. mapBindings fills a 12-slot array from the view tree, and
 * the superclass receives the toolbar, swipe refresh, container, tip text and five included
 * option-checkbox bindings from that array. Each checkbox change sets one bit in mDirtyFlags.
 * executeBindings takes those bits under a lock. It writes the fixed title and unfilled strings
 * only on the full-refresh bit, then flushes each child's own pending work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all fan out to the same five children, so a new
 * checkbox must be added to every one of them.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.m104.presentation.R;

public class CpFragmentSummaryBindingImpl extends CpFragmentSummaryBinding {

    /**
     * Slot 1, the inner LinearLayout, contains five includes of the same checkbox layout at
     * binding indices 3 to 7. The 12 here must match the size passed to mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"cp_item_option_checkbox", "cp_item_option_checkbox", "cp_item_option_checkbox", "cp_item_option_checkbox", "cp_item_option_checkbox"},
            new int[] {3, 4, 5, 6, 7},
            new int[] {R.layout.cp_item_option_checkbox,
                R.layout.cp_item_option_checkbox, R.layout.cp_item_option_checkbox,
                R.layout.cp_item_option_checkbox, R.layout.cp_item_option_checkbox});
        // Maps view ids to binding indices 8 to 11, after the include slots, so the private
        // constructor can pick each view out of the array by position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.swipe_refresh, 9);
        sViewsWithIds.put(R.id.view_container, 10);
        sViewsWithIds.put(R.id.layout_config_tip_text, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Nullable because slot 2 may hold no view, in which case no retry binding is created.
     */
    @Nullable
    private final com.m104.presentation.databinding.AppCoreViewRetryBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public CpFragmentSummaryBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 12-entry array indexed as set up in the static
        // block. The private constructor then casts entries by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CpFragmentSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count: one observed slot per checkbox, matching localFieldId 0
        // to 4 in onFieldChange. Arguments follow the superclass parameter order, not array order;
        // for example, slot 5 is passed first and slot 3 second.
        super(bindingComponent, root, 5
            , (com.m104.presentation.databinding.CpItemOptionCheckboxBinding) bindings[5]
            , (com.m104.presentation.databinding.CpItemOptionCheckboxBinding) bindings[3]
            , (com.m104.presentation.databinding.CpItemOptionCheckboxBinding) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (com.m104.presentation.databinding.CpItemOptionCheckboxBinding) bindings[4]
            , (com.m104.presentation.databinding.CpItemOptionCheckboxBinding) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Marks this binding as the container of each checkbox binding, so a rebind a child
        // requests is routed through this one. The five calls are split around the view setup but
        // cover every checkbox.
        setContainedBinding(this.demandJobCheckbox);
        setContainedBinding(this.experienceSeniorityCheckbox);
        setContainedBinding(this.highestEducationCheckbox);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        // When slot 2 holds a view, it is wrapped with AppCoreViewRetryBinding.bind; otherwise
        // mboundView01 stays null.
        this.mboundView01 = bindings[2] != null ? com.m104.presentation.databinding.AppCoreViewRetryBinding.bind((android.view.View) bindings[2]) : null;
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.recentJobCheckbox);
        setContainedBinding(this.residentialAreaCheckbox);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings writes every checkbox string.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Plain assignment replaces any pending child bits
                // with it, and each child is then invalidated on its own below.
                mDirtyFlags = 0x20L;
        }
        experienceSeniorityCheckbox.invalidateAll();
        recentJobCheckbox.invalidateAll();
        demandJobCheckbox.invalidateAll();
        highestEducationCheckbox.invalidateAll();
        residentialAreaCheckbox.invalidateAll();
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first under the lock. Each child is then asked
            // in turn, and the method returns true at the first one with pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (experienceSeniorityCheckbox.hasPendingBindings()) {
            return true;
        }
        if (recentJobCheckbox.hasPendingBindings()) {
            return true;
        }
        if (demandJobCheckbox.hasPendingBindings()) {
            return true;
        }
        if (highestEducationCheckbox.hasPendingBindings()) {
            return true;
        }
        if (residentialAreaCheckbox.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and all five children have nothing pending.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Every child gets the same owner as this binding, so lifecycle-aware values inside the
        // checkboxes follow it too.
        super.setLifecycleOwner(lifecycleOwner);
        experienceSeniorityCheckbox.setLifecycleOwner(lifecycleOwner);
        recentJobCheckbox.setLifecycleOwner(lifecycleOwner);
        demandJobCheckbox.setLifecycleOwner(lifecycleOwner);
        highestEducationCheckbox.setLifecycleOwner(lifecycleOwner);
        residentialAreaCheckbox.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the observed slot: 0 demand job, 1 residential area, 2 recent job,
        // 3 highest education, 4 experience seniority. Any other id falls through and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeDemandJobCheckbox(((com.m104.presentation.databinding.CpItemOptionCheckboxBinding) object), fieldId);
            case 1 :
                return onChangeResidentialAreaCheckbox(((com.m104.presentation.databinding.CpItemOptionCheckboxBinding) object), fieldId);
            case 2 :
                return onChangeRecentJobCheckbox(((com.m104.presentation.databinding.CpItemOptionCheckboxBinding) object), fieldId);
            case 3 :
                return onChangeHighestEducationCheckbox(((com.m104.presentation.databinding.CpItemOptionCheckboxBinding) object), fieldId);
            case 4 :
                return onChangeExperienceSeniorityCheckbox(((com.m104.presentation.databinding.CpItemOptionCheckboxBinding) object), fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts: it sets bit 0x1 under the lock and returns true to ask for a rebind.
     * Any other fieldId returns false and leaves the flags untouched.
     */
    private boolean onChangeDemandJobCheckbox(com.m104.presentation.databinding.CpItemOptionCheckboxBinding DemandJobCheckbox, int fieldId) {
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
    /**
     * Same rule as the demand-job handler, using bit 0x2.
     */
    private boolean onChangeResidentialAreaCheckbox(com.m104.presentation.databinding.CpItemOptionCheckboxBinding ResidentialAreaCheckbox, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule as the demand-job handler, using bit 0x4.
     */
    private boolean onChangeRecentJobCheckbox(com.m104.presentation.databinding.CpItemOptionCheckboxBinding RecentJobCheckbox, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule as the demand-job handler, using bit 0x8.
     */
    private boolean onChangeHighestEducationCheckbox(com.m104.presentation.databinding.CpItemOptionCheckboxBinding HighestEducationCheckbox, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule as the demand-job handler, using bit 0x10.
     */
    private boolean onChangeExperienceSeniorityCheckbox(com.m104.presentation.databinding.CpItemOptionCheckboxBinding ExperienceSeniorityCheckbox, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under one lock. A change that arrives during this pass
        // therefore sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch bindings
        if ((dirtyFlags & 0x20L) != 0) {
            // Strings are written only when 0x20 is set, that is, after invalidateAll. For
            // example, dirtyFlags 0x4 from the recent-job child skips this whole block, and only
            // the child flushes below run. Every secondary text is the same unfilled-field string.
            this.demandJobCheckbox.setPrimary(getRoot().getResources().getString(R.string.cp_msg_summary_demand_job_title_text));
            this.demandJobCheckbox.setSecondary(getRoot().getResources().getString(R.string.cp_msg_summary_field_unfilled_text));
            this.experienceSeniorityCheckbox.setPrimary(getRoot().getResources().getString(R.string.cp_msg_summary_experience_seniority_title_text));
            this.experienceSeniorityCheckbox.setSecondary(getRoot().getResources().getString(R.string.cp_msg_summary_field_unfilled_text));
            this.highestEducationCheckbox.setPrimary(getRoot().getResources().getString(R.string.cp_msg_summary_highest_education_title_text));
            this.highestEducationCheckbox.setSecondary(getRoot().getResources().getString(R.string.cp_msg_summary_field_unfilled_text));
            this.recentJobCheckbox.setPrimary(getRoot().getResources().getString(R.string.cp_msg_summary_recent_job_title_text));
            this.recentJobCheckbox.setSecondary(getRoot().getResources().getString(R.string.cp_msg_summary_field_unfilled_text));
            this.residentialAreaCheckbox.setPrimary(getRoot().getResources().getString(R.string.cp_msg_summary_residential_area_title_text));
            this.residentialAreaCheckbox.setSecondary(getRoot().getResources().getString(R.string.cp_msg_summary_field_unfilled_text));
        }
        // Each child's pending bindings run right after its texts were set, so this pass's values
        // reach the views now rather than on a later frame.
        executeBindingsOn(experienceSeniorityCheckbox);
        executeBindingsOn(recentJobCheckbox);
        executeBindingsOn(demandJobCheckbox);
        executeBindingsOn(highestEducationCheckbox);
        executeBindingsOn(residentialAreaCheckbox);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This binding declares no variables, so every id is ignored and reported as handled.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): demandJobCheckbox
        flag 1 (0x2L): residentialAreaCheckbox
        flag 2 (0x4L): recentJobCheckbox
        flag 3 (0x8L): highestEducationCheckbox
        flag 4 (0x10L): experienceSeniorityCheckbox
        flag 5 (0x20L): null
    flag mapping end*/
}
