/*
 * Binds the recommended-job card layout, which has no data variables. A static table maps fourteen
 * view ids to slots 1 to 14, and `mapBindings` fills a fifteen-slot array whose slot 0 is the root
 * `CardView`. The private constructor hands the slots to the parent's fields in parameter order.
 * Dirty flags guarded by the instance lock mark a pending rebind, and `executeBindings` only
 * clears them.
 */
package com.m104.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class CpShortResumeRecommendJobItemBindingImpl extends CpShortResumeRecommendJobItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table; for example, `ad_label` is slot 6 and `id_apply_btn` is
        // slot 14.
        sViewsWithIds.put(R.id.front_view, 1);
        sViewsWithIds.put(R.id.guideline_right, 2);
        sViewsWithIds.put(R.id.guideline_right2, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.open_date, 5);
        sViewsWithIds.put(R.id.ad_label, 6);
        sViewsWithIds.put(R.id.organization_name, 7);
        sViewsWithIds.put(R.id.salary_offer, 8);
        sViewsWithIds.put(R.id.seniority_location, 9);
        sViewsWithIds.put(R.id.job_locate_name, 10);
        sViewsWithIds.put(R.id.tag_flow, 11);
        sViewsWithIds.put(R.id.hire_status_textView, 12);
        sViewsWithIds.put(R.id.job_actively_hiring_textView, 13);
        sViewsWithIds.put(R.id.id_apply_btn, 14);
    }

    public CpShortResumeRecommendJobItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots is the root in slot 0 plus the fourteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CpShortResumeRecommendJobItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent's parameter order: slot 6 (`ad_label`) first, slot 0 (the root
        // card) ninth as `layerFront`, and slot 4 (`title`) last. The 0 means no observable
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        // `layerFront` is the root here, so its tag is cleared before `setRootTag` records this
        // binding on the root view.
        this.layerFront.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single bit 1 under the lock shared
                // with `hasPendingBindings` and `executeBindings`.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, reports a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so any id is accepted and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing observed, so change callbacks are never
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so a pass only resets the flags to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
