/*
 * Concrete data binding for the file upload layout. The constructor has mapBindings walk the
 * inflated tree and fill a 14-slot array: sViewsWithIds places each view with an id in its slot,
 * and slot 0 holds the root. The slots are then handed to the superclass as typed fields. The
 * layout declares no variables or observed fields, so the binding logic only tracks a dirty flag.
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is set.
 */
package com.m104.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;
import com.m104.presentation.feature.c_profile.view.customview.UploadView;
import com.m104.presentation.feature.c_profile.view.customview.VideoUrlPreviewView;

public class CpFragmentFileUploadBindingImpl extends CpFragmentFileUploadBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slot indexes in the array mapBindings returns. Indexes
        // 1 to 13 are used here and 0 belongs to the root, which is why 14 slots are requested
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.file_preview_container_wrapper, 1);
        sViewsWithIds.put(R.id.tv_block_title, 2);
        sViewsWithIds.put(R.id.change_background_badge_dot, 3);
        sViewsWithIds.put(R.id.custom_cover_radioGroup, 4);
        sViewsWithIds.put(R.id.upload_radioButton, 5);
        sViewsWithIds.put(R.id.embed_video_link_radioButton, 6);
        sViewsWithIds.put(R.id.video_url_preview_view, 7);
        sViewsWithIds.put(R.id.local_file_layout, 8);
        sViewsWithIds.put(R.id.local_file_action_container, 9);
        sViewsWithIds.put(R.id.tv_attachment_title, 10);
        sViewsWithIds.put(R.id.action_button, 11);
        sViewsWithIds.put(R.id.uploadView, 12);
        sViewsWithIds.put(R.id.tip_text, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // all bindings start out dirty
    private long mDirtyFlags = -1L;

    public CpFragmentFileUploadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CpFragmentFileUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not slot order. For example,
        // actionButton is the first view argument but comes from slot 11, matching the entry for
        // R.id.action_button above; changing either side alone would hand a view to the wrong
        // field.
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (View) bindings[3]
            , (RadioGroup) bindings[4]
            , (RadioButton) bindings[6]
            , (LinearLayout) bindings[1]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (RadioButton) bindings[5]
            , (UploadView) bindings[12]
            , (VideoUrlPreviewView) bindings[7]
            );
        // Slot 0 is the root LinearLayout, kept privately and not exposed as a field.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups for that view return this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first executeBindings runs after
        // construction.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; the call only clears the flag, which makes hasPendingBindings return
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is nothing else to track; any non-zero
                // value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and true is returned for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever triggers a rebind.
        return false;
    }
}
