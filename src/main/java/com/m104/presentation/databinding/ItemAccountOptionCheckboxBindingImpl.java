/*
 * Implements the checkbox account option holder. mapBindings fills a five-slot array, the
 * constructor hands the slots to the parent fields, and a dirty bit mask decides which text views
 * executeBindings rewrites. The setters and setVariable store a string, set its bit, notify
 * listeners with the variable id and request a rebind. invalidateAll runs at the end of
 * construction and sets the rebind-all bit, so the first pass writes both texts. The bindings
 * never touch the checkbox or the switcher.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.m104.presentation.R;

public class ItemAccountOptionCheckboxBindingImpl extends ItemAccountOptionCheckboxBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.checkbox_switcher, 3);
        // The checkbox uses the platform id android.R.id.checkbox rather than one from this
        // module's R and lands in slot 4; the switcher lands in slot 3.
        sViewsWithIds.put(android.R.id.checkbox, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemAccountOptionCheckboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAccountOptionCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ViewSwitcher) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root and the two text views have their tags cleared; the checkbox and switcher,
        // found by id, are not touched here.
        this.rootLayout.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the mask to exactly 0x4, dropping any pending primary or secondary bits,
                // because 0x4 already forces both texts to be written.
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
            variableSet = false;
        }
            // For id 126 or 130, a value that is not a String throws ClassCastException from the
            // cast above.
            return variableSet;
    }

    public void setPrimary(@Nullable String Primary) {
        this.mPrimary = Primary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The field and bit are updated before listeners are told, so a listener that calls
        // getPrimary sees the new value.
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
            // Reading and zeroing the mask together under the lock means a setter that runs while
            // bindings execute sets its bit again and queues a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String primary = mPrimary;
        java.lang.String secondary = mSecondary;

        // Mask 0x5 covers the primary bit and the rebind-all bit. For example, setPrimary followed
        // by setSecondary before a pass leaves 0x3, which hits both 0x5 and 0x6, so both texts
        // update in one pass.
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
