/*
 * Concrete binding for the recommended-job layout. The public constructor lets mapBindings walk
 * the inflated tree into a 19-slot array, and the private constructor casts each slot to its view
 * type and passes it to the parent. Slot 0 is the root FrameLayout, slot 1 an optional retry
 * binding, and slots 2 to 18 come from the id table built in the static block. Rebinding is driven
 * by the mDirtyFlags bit mask under the instance lock: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and nothing else is applied to the views.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class CpFragmentShortResumeRecommendJobBindingImpl extends CpFragmentShortResumeRecommendJobBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array: mapBindings puts the view carrying
        // R.id.appCompatImageView into slot 6, which the private constructor reads back as
        // bindings[6].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.view_container, 3);
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.id_scrollable_container, 5);
        sViewsWithIds.put(R.id.appCompatImageView, 6);
        sViewsWithIds.put(R.id.id_complete_block_title, 7);
        sViewsWithIds.put(R.id.id_complete_block_desc, 8);
        sViewsWithIds.put(R.id.id_preview_btn, 9);
        sViewsWithIds.put(R.id.id_oepn_setting_btn, 10);
        sViewsWithIds.put(R.id.upgrade_to_normal_resume_constraintLayout, 11);
        sViewsWithIds.put(R.id.upgrade_to_normal_resume_title_textView, 12);
        sViewsWithIds.put(R.id.upgrade_to_normal_resume_action_textView, 13);
        sViewsWithIds.put(R.id.promotion_ad_view, 14);
        sViewsWithIds.put(R.id.id_recommend_list_title, 15);
        sViewsWithIds.put(R.id.id_recycler_list, 16);
        sViewsWithIds.put(R.id.id_bottom_layout, 17);
        sViewsWithIds.put(R.id.btn_close, 18);
    }
    // views
    @Nullable
    private final com.m104.presentation.databinding.AppCoreViewRetryBinding mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView01;

    public CpFragmentShortResumeRecommendJobBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the highest slot, 18, plus one; adding a slot to the table without raising this
        // count would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CpFragmentShortResumeRecommendJobBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (com.m104.presentation.feature.c_profile.view.customview.PromotionAdView) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Slot 1 may be empty, in which case mboundView0 stays null and
        // AppCoreViewRetryBinding.bind is never called.
        this.mboundView0 = bindings[1] != null ? com.m104.presentation.databinding.AppCoreViewRetryBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView01 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root view's tag keeps it from being read again as a binding tag; setRootTag
        // then links root to this binding.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Makes the first rebind pending right after construction, so hasPendingBindings returns
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the mask; any non-zero value makes hasPendingBindings
                // return true.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only variable id 32 is accepted; any other id returns false. A non-null value that is
        // not a Boolean fails the cast with ClassCastException, while null passes through.
        if (32 == variableId) {
            setIsRecommendJobDataEmpty((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsRecommendJobDataEmpty(@Nullable java.lang.Boolean IsRecommendJobDataEmpty) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so the views do
        // not change because of this call.
        this.mIsRecommendJobDataEmpty = IsRecommendJobDataEmpty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observables are registered, so there is never a change
        // to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is all a rebind does here; hasPendingBindings then returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
