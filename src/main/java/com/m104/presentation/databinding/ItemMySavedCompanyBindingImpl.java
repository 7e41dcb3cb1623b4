/*
 * Concrete binding for item_my_saved_company. It locates the layout's views, fills the base type's
 * fields with them and tracks pending work in a dirty-flag word. The public constructor calls
 * mapBindings, which walks the view tree once and puts each view it finds into a 20-slot array,
 * using sViewsWithIds for views that have ids. The private constructor then casts each slot to its
 * field. The layout declares no variables and no observed fields, so invalidateAll, setVariable,
 * onFieldChange and executeBindings only set or clear mDirtyFlags.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class ItemMySavedCompanyBindingImpl extends ItemMySavedCompanyBinding  {

    /**
     * Null, so mapBindings has no include mappings to resolve. The four welfare tag views are
     * picked up through sViewsWithIds instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because the
     * root and welfareLinearLayout are found by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.welfare1_view, 2);
        sViewsWithIds.put(R.id.welfare2_view, 3);
        sViewsWithIds.put(R.id.welfare3_view, 4);
        sViewsWithIds.put(R.id.welfare4_view, 5);
        sViewsWithIds.put(R.id.guideline_left, 6);
        sViewsWithIds.put(R.id.company_name_textView, 7);
        sViewsWithIds.put(R.id.vip_layout, 8);
        sViewsWithIds.put(R.id.company_area_industry_textView, 9);
        sViewsWithIds.put(R.id.company_capital_employee_count_textView, 10);
        sViewsWithIds.put(R.id.checkbox_frame_layout, 11);
        sViewsWithIds.put(R.id.checkbox, 12);
        sViewsWithIds.put(R.id.icon, 13);
        sViewsWithIds.put(R.id.id_linear_line, 14);
        sViewsWithIds.put(R.id.company_followed_jobs_count_textView, 15);
        sViewsWithIds.put(R.id.company_vacancies_textView, 16);
        sViewsWithIds.put(R.id.save_textView, 17);
        sViewsWithIds.put(R.id.save_progressBar, 18);
        sViewsWithIds.put(R.id.status_text, 19);
    }

    public ItemMySavedCompanyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count: slots 0 and 1, plus the ids mapped to slots 2 through 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemMySavedCompanyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in field order, not slot order. For example, checkbox takes slot 12 and
        // checkboxFrameLayout takes slot 11, matching the puts above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , bindings[2] != null ? ItemJobWelfareTagBinding.bind((android.view.View) bindings[2]) : null
            , bindings[3] != null ? ItemJobWelfareTagBinding.bind((android.view.View) bindings[3]) : null
            , bindings[4] != null ? ItemJobWelfareTagBinding.bind((android.view.View) bindings[4]) : null
            , bindings[5] != null ? ItemJobWelfareTagBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.LinearLayout) bindings[1]
            );
        // The two tagged views had their tags read during mapping, and clearing them leaves getTag
        // free. setRootTag then stores this binding on the root so that later bind calls can find
        // it.
        this.layerFront.setTag(null);
        this.welfareLinearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables; any nonzero value counts
                // as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored, yet every variableId is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are observed, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so clearing the flags is all that runs. After this,
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
