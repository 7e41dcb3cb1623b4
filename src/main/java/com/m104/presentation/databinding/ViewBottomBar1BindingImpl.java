/*
 * Implements the one-button bottom bar binding. setButtonText stores the text, sets flag 0x1 and
 * schedules a rebind. executeBindings later copies the text into bottomButton. Flags are read and
 * cleared under the object lock, so a setter that runs during a bind sets its bit again for the
 * next pass.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewBottomBar1BindingImpl extends ViewBottomBar1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because the layout has no includes and no id-only views.
        // mapBindings fills slots 0 and 1 with the container and the button.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewBottomBar1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewBottomBar1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The view tags are cleared once the views have been captured into fields.
        this.bottomBarContainer.setTag(null);
        this.bottomButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all flag. Combined with the 0x3 mask in executeBindings, it
                // makes the first bind write the text even if setButtonText was never called,
                // writing null.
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
        // 7 is the binding id of buttonText
        if (7 == variableId) {
            setButtonText((CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setButtonText(@Nullable CharSequence ButtonText) {
        // The order is: store the text, set the flag, notify observers of id 7, then schedule. The
        // view is not updated until executeBindings runs.
        this.mButtonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            // Taking a snapshot and clearing in one locked step means a later setButtonText sets a
            // new bit and forces another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence buttonText = mButtonText;
        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the text is
        // applied. After a plain setButtonText the flags are 0x1, which is also applied.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomButton, buttonText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonText
        flag 1 (0x2L): null
    flag mapping end*/
}
