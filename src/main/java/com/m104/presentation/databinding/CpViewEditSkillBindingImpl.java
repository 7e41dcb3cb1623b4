/*
 * Creates the skill-edit screen's concrete binding. It fills a 33-slot view array from the ID
 * table and hands the views to CpViewEditSkillBinding in its parameter order. Slot 1 holds an
 * unnamed CoordinatorLayout, and slot 2 holds an optional retry layout wrapped in its own binding.
 * No variables or observed fields exist, so the dirty-flag cycle ends with an empty
 * executeBindings that only marks the binding as clean.
 */
package com.m104.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class CpViewEditSkillBindingImpl extends CpViewEditSkillBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must agree with the indexes read in the constructor. For example,
        // R.id.clearButton maps to 17, and bindings[17] becomes the clearButton argument.
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar_collapse_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tabs, 6);
        sViewsWithIds.put(R.id.item_tab_0, 7);
        sViewsWithIds.put(R.id.item_tab_1, 8);
        sViewsWithIds.put(R.id.item_tab_2, 9);
        sViewsWithIds.put(R.id.swipe_refresh, 10);
        sViewsWithIds.put(R.id.scrollview, 11);
        sViewsWithIds.put(R.id.anchor_1, 12);
        sViewsWithIds.put(R.id.input_skill_name, 13);
        sViewsWithIds.put(R.id.button_skill_desc, 14);
        sViewsWithIds.put(R.id.skill_features_title, 15);
        sViewsWithIds.put(R.id.skill_features_count, 16);
        sViewsWithIds.put(R.id.clearButton, 17);
        sViewsWithIds.put(R.id.selected_tag_container, 18);
        sViewsWithIds.put(R.id.skill_tag_desc_view, 19);
        sViewsWithIds.put(R.id.selected_tags_expand_layout, 20);
        sViewsWithIds.put(R.id.selected_features_tags_view, 21);
        sViewsWithIds.put(R.id.recommend_tag_container, 22);
        sViewsWithIds.put(R.id.specialty_feature_title, 23);
        sViewsWithIds.put(R.id.change_button, 24);
        sViewsWithIds.put(R.id.recommend_tags_expand_layout, 25);
        sViewsWithIds.put(R.id.recommend_features_tags_view, 26);
        sViewsWithIds.put(R.id.id_tv_suggestion_sample, 27);
        sViewsWithIds.put(R.id.id_tv_other_samples, 28);
        sViewsWithIds.put(R.id.anchor_2, 29);
        sViewsWithIds.put(R.id.anchor_3, 30);
        sViewsWithIds.put(R.id.bottom_bar_container, 31);
        sViewsWithIds.put(R.id.btn_save, 32);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    @Nullable
    private final com.m104.presentation.databinding.AppCoreViewRetryBinding mboundView11;

    public CpViewEditSkillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 slots cover indexes 0 to 32, and 32 is btn_save. Any new ID entry beyond 32 would
        // need a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private CpViewEditSkillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base's alphabetical parameter order, not slot order. For example,
        // changeButton takes bindings[24] before clearButton takes bindings[17].
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[30]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[31]
            , (com.m104.presentation.customview.view.TextActionButtonView) bindings[32]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[24]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (com.m104.presentation.customview.view.TextButtonView) bindings[13]
            , (com.google.android.material.tabs.TabItem) bindings[7]
            , (com.google.android.material.tabs.TabItem) bindings[8]
            , (com.google.android.material.tabs.TabItem) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.LinearLayout) bindings[22]
            , (com.m104.presentation.customview.view.ExpandableLinearLayoutV2) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (com.m104.presentation.customview.view.ExpandableLinearLayoutV2) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            );
        // The root LinearLayout from slot 0 and the CoordinatorLayout from slot 1 have their
        // binding tags cleared after capture.
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        // When slot 2 is empty, mboundView11 remains null. Code touching it must handle that case.
        this.mboundView11 = bindings[2] != null ? com.m104.presentation.databinding.AppCoreViewRetryBinding.bind((android.view.View) bindings[2]) : null;
        // The root is tagged before invalidateAll, so a rebind request can find this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a full rebind, and requestRebind schedules executeBindings to run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The check runs under the same lock that guards every write to the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
