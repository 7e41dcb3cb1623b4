/*
 * Maps the inflated history-thread-detail tree into a 22-slot array, casts each slot into the
 * parent class's view fields, and keeps a dirty-flag word that drives rebinding. Slot 0 is the
 * root, slot 1 optionally holds an included retry view, and slots 2 to 21 come from the id table
 * built in the static block. No variables or observable fields are handled. setVariable,
 * onFieldChange and executeBindings therefore carry no data into the views; they only keep the
 * pending-binding state consistent.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class VcViewHistoryThreadDetailBindingImpl extends VcViewHistoryThreadDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. These slot numbers
        // must match the indices read in the private constructor; for example, R.id.title goes to
        // slot 8, which becomes the title field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinator_layout, 2);
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.layer_front, 4);
        sViewsWithIds.put(R.id.front_view, 5);
        sViewsWithIds.put(R.id.guideline_right, 6);
        sViewsWithIds.put(R.id.guideline_right2, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.open_date, 9);
        sViewsWithIds.put(R.id.ad_label, 10);
        sViewsWithIds.put(R.id.organization_name, 11);
        sViewsWithIds.put(R.id.salary_offer, 12);
        sViewsWithIds.put(R.id.seniority_location, 13);
        sViewsWithIds.put(R.id.apply_status, 14);
        sViewsWithIds.put(R.id.close_status, 15);
        sViewsWithIds.put(R.id.save_view_switcher, 16);
        sViewsWithIds.put(R.id.save_btn, 17);
        sViewsWithIds.put(android.R.id.list, 18);
        sViewsWithIds.put(R.id.hint, 19);
        sViewsWithIds.put(R.id.bottom_bar_container, 20);
        sViewsWithIds.put(R.id.bottom_button, 21);
    }
    // views
    @Nullable
    private final com.m104.presentation.databinding.AppCoreViewRetryBinding mboundView01;

    public VcViewHistoryThreadDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size, covering slots 0 through 21: the root, the included view and the
        // twenty ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private VcViewHistoryThreadDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (com.m104.presentation.customview.view.TextActionButtonView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ViewSwitcher) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tag on the root view once its slot has been read. setRootTag then stores this
        // binding on the root so it can be found again from the view.
        this.mainView.setTag(null);
        Object include01 = bindings[1];
        // If nothing was mapped into slot 1, no retry binding is created and the field stays null.
        this.mboundView01 = include01 != null ? com.m104.presentation.databinding.AppCoreViewRetryBinding.bind((android.view.View) include01) : null;
        setRootTag(root);
        // Marks the binding dirty so that a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit this class uses. requestRebind then schedules
                // executeBindings, which clears the bit again.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a rebind is still owed. After executeBindings zeroes the
            // word, this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and does not store the value anywhere.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no observed field change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The entire binding pass consists of clearing the flags under the lock; no view is
            // updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
