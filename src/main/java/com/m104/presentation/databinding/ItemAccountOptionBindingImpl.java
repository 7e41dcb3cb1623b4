/*
 * Implements the account option holder by tracking in a bit mask which texts need refreshing and
 * applying them in executeBindings. The public constructor gathers the views into a four-slot
 * array through mapBindings and then marks everything dirty, so the first pass writes both texts.
 * setPrimary and setSecondary, or setVariable with a numeric id, store the string, set their bit
 * and request a rebind. executeBindings then takes and clears the mask under the lock and updates
 * only the text views whose bits are set.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.m104.presentation.R;

public class ItemAccountOptionBindingImpl extends ItemAccountOptionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 is the only view listed by id; mapBindings fills slots 0 to 2, the root and the
        // two text views, without an entry here.
        sViewsWithIds.put(R.id.has_to_check_imageView, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemAccountOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAccountOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and both text views once they are in hand; the image view is
        // left as it is.
        this.rootLayout.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with the rebind-all bit instead of ORing it in. Both masks in
                // executeBindings include this bit (0x4 & 0x5 and 0x4 & 0x6 are nonzero), so both
                // texts are rewritten.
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
        boolean variableSet = true;
        if (126 == variableId) {
            setPrimary((String) variable);
        }
        else if (130 == variableId) {
            setSecondary((String) variable);
        }
        else {
            // An unknown id leaves both fields and the mask untouched and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPrimary(@Nullable String Primary) {
        this.mPrimary = Primary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    public void setSecondary(@Nullable String Secondary) {
        this.mSecondary = Secondary;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(130);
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
            // Because the mask is cleared inside the lock, a setter that runs after this point
            // sets its bit again and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String primary = mPrimary;
        java.lang.String secondary = mSecondary;

        // For example, after setPrimary alone the mask is 0x1: 0x1 & 0x5 is 1, so text1 updates,
        // while 0x1 & 0x6 is 0, so text2 keeps its text.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text1, primary);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text2, secondary);
        }
    }
    // bit 0x1: primary, bit 0x2: secondary, bit 0x4: rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
