/*
 * Concrete binding for the saved-jobs layout. It maps the views into a 9-slot array, including an
 * included retry layout that becomes a child binding. That child is registered as observed field
 * 0, so its changes set this binding's flag 0x1. Invalidating, checking for pending work, setting
 * a lifecycle owner and executing bindings are all forwarded to the child, so both bindings move
 * together. This binding has no expressions of its own; executeBindings clears its flags and then
 * runs the child's bindings.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.m104.presentation.R;

public class FragmentSavedJobBindingImpl extends FragmentSavedJobBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 9 matches the bindings array. Slot 1 is the FrameLayout that holds the include, and
        // the view_retry layout found under it is bound into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1
            , new String[] {"view_retry"}
            , new int[] {2}
            , new int[] {R.layout.view_retry});
        // IDs fill slots 3 to 8; slots 0 to 2 are the root, the include container and the included
        // binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_constraintLayout, 3);
        sViewsWithIds.put(R.id.toolbar_back_imageView, 4);
        sViewsWithIds.put(R.id.toolbar_notify_setting, 5);
        sViewsWithIds.put(R.id.swipe_refresh, 6);
        sViewsWithIds.put(R.id.promotion_ad_view, 7);
        sViewsWithIds.put(R.id.pager, 8);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentSavedJobBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSavedJobBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0 for loadRetry.
        super(bindingComponent, root, 1
            , (com.m104.presentation.databinding.ViewRetryBinding) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            , (com.m104.presentation.feature.ad.view.PromotionAdView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Registers loadRetry as a child binding, so its change notifications reach onFieldChange
        // with localFieldId 0.
        setContainedBinding(this.loadRetry);

        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // viewRootCoordinator is slot 0, the root LinearLayout; its mapping tag is cleared the
        // same way as mboundView1's.
        this.viewRootCoordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this binding's own whole-binding flag; the child is invalidated
                // separately because its flags live in its own object.
                mDirtyFlags = 0x2L;
        }
        loadRetry.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a caller checking this binding
        // covers the child as well.
        if (loadRetry.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included layout, so both bindings observe with one
        // lifecycle.
        loadRetry.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the loadRetry binding registered in the constructor.
                return onChangeLoadRetry((com.m104.presentation.databinding.ViewRetryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadRetry(com.m104.presentation.databinding.ViewRetryBinding LoadRetry, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets flag 0x1 and reports a change; any other field ID leaves the
            // flags unchanged and returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child runs its own pending bindings after this binding's flags have been cleared.
        executeBindingsOn(loadRetry);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadRetry
        flag 1 (0x2L): null
    flag mapping end*/
}
