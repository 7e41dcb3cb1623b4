/*
 * Implements the visibility-collection binding: shows featureDesc in its text view and hides that
 * view when the string is null or empty. A 64-bit dirty-flag field tracks what needs rebinding.
 * setFeatureDesc and invalidateAll set bits under the object's lock and request a rebind.
 * executeBindings later takes and clears the flags, then applies text and visibility. The
 * constructor maps the views once and forces an initial full bind.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.m104.presentation.R;

public class ItemResumeVisibilityCollectionBindingImpl extends ItemResumeVisibilityCollectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The open and close option layouts land at indexes 2 and 3 of the bindings array; the
        // private constructor reads index 0 as the root LinearLayout and index 1 as featureDesc.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.open_option_linearLayout, 2);
        sViewsWithIds.put(R.id.close_option_linearLayout, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemResumeVisibilityCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of four view slots from the root, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemResumeVisibilityCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the tags on featureDesc and the root LinearLayout, and setRootTag attaches this
        // binding to root. invalidateAll then schedules the first pass so the text and visibility
        // are set before any setter is called.
        this.featureDesc.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than ORing it in; 0x2 is the full-invalidate bit, inside the
                // 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or from invalidateAll, means a binding pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 21 is handled, the same id that setFeatureDesc passes to
        // notifyPropertyChanged; the cast throws ClassCastException if the value is not a String.
        if (21 == variableId) {
            setFeatureDesc((String) variable);
        }
        else {
            // Returning false tells the caller this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeatureDesc(@Nullable String FeatureDesc) {
        this.mFeatureDesc = FeatureDesc;
        synchronized(this) {
            // ORs in 0x1 so a pending full invalidate (0x2) is kept alongside the featureDesc
            // change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter called during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String featureDesc = mFeatureDesc;
        int featureDescVISIBLEViewGONE = 0;
        boolean featureDescIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // TextUtils.isEmpty is true for both null and "". Example: setFeatureDesc(null)
                // gives GONE, and setFeatureDesc("Open") gives VISIBLE with that text.
                featureDescIsEmpty = android.text.TextUtils.isEmpty(featureDesc);
            if((dirtyFlags & 0x3L) != 0) {
                if(featureDescIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read featureDesc.isEmpty() ? View.GONE : View.VISIBLE
                featureDescVISIBLEViewGONE = ((featureDescIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility and text are written together whenever either bit in 0x3 is set, so a
            // hidden view also has its text cleared to the empty value.
            this.featureDesc.setVisibility(featureDescVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.featureDesc, featureDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
