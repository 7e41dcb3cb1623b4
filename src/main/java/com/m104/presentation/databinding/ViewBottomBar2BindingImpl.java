/*
 * Implements the two-button binding by giving each setter its own dirty bit: 0x1 for the left text
 * and 0x2 for the right. Bit 0x4 stands for a full refresh. executeBindings takes a snapshot of
 * the bits and clears them under the lock, then updates only the buttons whose mask matches.
 * Setting only the right text therefore leaves the left TextView untouched.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewBottomBar2BindingImpl extends ViewBottomBar2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewBottomBar2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots are the container, the left button and the right button, in the order
        // the constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewBottomBar2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.bottomBarContainer.setTag(null);
        this.bottomButtonLeft.setTag(null);
        this.bottomButtonRight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces any other bits, and both masks in executeBindings include it, so
                // both texts are written.
                mDirtyFlags = 0x4L;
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
        // Any id other than 5 or 6 is rejected by returning false, and nothing is stored.
        boolean variableSet = true;
        // 5 and 6 are the binding ids of buttonLeftText and buttonRightText
        if (5 == variableId) {
            setButtonLeftText((CharSequence) variable);
        }
        else if (6 == variableId) {
            setButtonRightText((CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The order is: store, set bit 0x1, notify id 5, then schedule. The view changes only on the
     * next executeBindings.
     */
    public void setButtonLeftText(@Nullable CharSequence ButtonLeftText) {
        this.mButtonLeftText = ButtonLeftText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Mirrors the left setter with bit 0x2 and id 6.
     */
    public void setButtonRightText(@Nullable CharSequence ButtonRightText) {
        this.mButtonRightText = ButtonRightText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence buttonLeftText = mButtonLeftText;
        java.lang.CharSequence buttonRightText = mButtonRightText;
        // Mask 0x6 is the right-text bit 0x2 plus the refresh bit 0x4.
        long dirtyFlags_0 = dirtyFlags & 0x6L;
        // Mask 0x5 is the left-text bit 0x1 plus the refresh bit 0x4. Example: with flags 0x2, 0x2
        // & 0x5 is 0, so the left button is skipped. 0x2 & 0x6 is 0x2, so the right button is set.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomButtonLeft, buttonLeftText);
        }
        if (dirtyFlags_0 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomButtonRight, buttonRightText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonLeftText
        flag 1 (0x2L): buttonRightText
        flag 2 (0x4L): null
    flag mapping end*/
}
