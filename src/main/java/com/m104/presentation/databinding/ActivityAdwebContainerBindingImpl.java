/*
 * Concrete binding for the ad web container layout, with no variables or observable fields. The
 * constructor maps the layout's views into a six-slot array, hands them to the base class, clears
 * their tags and schedules a rebind. Because there is nothing to bind, executeBindings only resets
 * the dirty flags, and hasPendingBindings reports whether those flags are still set.
 */
package com.m104.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class ActivityAdwebContainerBindingImpl extends ActivityAdwebContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1 are not listed here; they
        // are found by tag, which is why the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_view, 2);
        sViewsWithIds.put(R.id.id_frame_ad_webview, 3);
        sViewsWithIds.put(R.id.id_relative_video, 4);
        sViewsWithIds.put(R.id.id_video_call_return, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityAdwebContainerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAdwebContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices match sViewsWithIds, and slot 1 is passed as mainView.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[5]
            , (bindings[2] != null) ? ViewWebviewLoadingBinding.bind((View) bindings[2]) : null
            , (FrameLayout) bindings[1]
            );
        this.mainView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit so that the next rebind runs executeBindings.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
