/*
 * Implements the search-result binding. mapBindings walks the inflated tree into a 19-slot array:
 * slot 0 is the root, slot 1 is welfareLinearLayout, and slots 2 to 18 are the views listed by id
 * in sViewsWithIds. Each slot is then cast and passed to the parent constructor. The layout has no
 * binding expressions and no observed fields. Dirty flags therefore only record that a rebind was
 * requested, and executeBindings just clears them. Every method that reads or writes mDirtyFlags
 * does so while holding the lock on this object.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class ItemCompanySearchResultBindingImpl extends ItemCompanySearchResultBinding  {

    /**
     * Stays null: no includes are registered here, so the welfare includes are found by view id in
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 and 1 have no entry because
        // mapBindings finds those views by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.welfare1_view, 2);
        sViewsWithIds.put(R.id.welfare2_view, 3);
        sViewsWithIds.put(R.id.welfare3_view, 4);
        sViewsWithIds.put(R.id.welfare4_view, 5);
        sViewsWithIds.put(R.id.guideline_left, 6);
        sViewsWithIds.put(R.id.guideline_end, 7);
        sViewsWithIds.put(R.id.line1, 8);
        sViewsWithIds.put(R.id.company_brand_award_badge_imageView, 9);
        sViewsWithIds.put(R.id.vip_layout, 10);
        sViewsWithIds.put(R.id.line2, 11);
        sViewsWithIds.put(R.id.line3, 12);
        sViewsWithIds.put(R.id.icon, 13);
        sViewsWithIds.put(R.id.id_linear_line, 14);
        sViewsWithIds.put(R.id.line4, 15);
        sViewsWithIds.put(R.id.save_textView, 16);
        sViewsWithIds.put(R.id.save_progressBar, 17);
        sViewsWithIds.put(R.id.status_text, 18);
    }

    public ItemCompanySearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the slot array: the highest slot index, 18, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemCompanySearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its field type. A welfare slot 2 to 5 holding a view is wrapped with
        // ItemJobWelfareTagBinding.bind, and an empty slot passes null.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , bindings[2] != null ? com.m104.presentation.databinding.ItemJobWelfareTagBinding.bind((android.view.View) bindings[2]) : null
            , bindings[3] != null ? com.m104.presentation.databinding.ItemJobWelfareTagBinding.bind((android.view.View) bindings[3]) : null
            , bindings[4] != null ? com.m104.presentation.databinding.ItemJobWelfareTagBinding.bind((android.view.View) bindings[4]) : null
            , bindings[5] != null ? com.m104.presentation.databinding.ItemJobWelfareTagBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find these two views, so the tags do
        // not stay on the views after mapping.
        this.layerFront.setTag(null);
        this.welfareLinearLayout.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks the binding dirty and requests a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because the only dirt tracked is "rebind requested".
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it
        // immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the all-ones start value, counts as pending until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and every call returns true whatever variableId it gets.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, since no local fields are observed (_localFieldCount is 0), so
        // no change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so running the bindings only resets the dirty
            // flags to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
