/*
 * Wires the two-block sub-item layout, whose slot-0 view holds two inclusions of
 * cp_view_custom_two_block_subitem, and gives each included block its title string. The included
 * bindings are registered as contained bindings. Invalidation, pending checks, lifecycle owner and
 * execution all pass through to them, and a change reported by either block sets its own dirty bit
 * here. Titles are assigned only when bit 0x4 is set, which happens only through invalidateAll.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.m104.presentation.R;

public class CpViewEditCustomSubitemTwoBlockBindingImpl extends CpViewEditCustomSubitemTwoBlockBinding {

private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
private static final android.util.SparseIntArray sViewsWithIds;
static {
    // The size of 4 matches the bindings array. setIncludes says the view in slot 0 contains both
    // includes, which mapBindings places in slots 1 and 2 as CpViewCustomTwoBlockSubitemBinding
    // objects rather than plain views.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0
        , new String[] {"cp_view_custom_two_block_subitem", "cp_view_custom_two_block_subitem"}
        , new int[] {1, 2}
        , new int[] {R.layout.cp_view_custom_two_block_subitem,
                R.layout.cp_view_custom_two_block_subitem});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.input_title, 3);
}
@NonNull
private final android.widget.LinearLayout mboundView0;

public CpViewEditCustomSubitemTwoBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
}
private CpViewEditCustomSubitemTwoBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 gives one observed field per included block; these become local
    // field ids 0 and 1 in onFieldChange.
    super(bindingComponent, root, 2
        , (com.m104.presentation.customview.view.TextInputView) bindings[3]
        , (com.m104.presentation.databinding.CpViewCustomTwoBlockSubitemBinding) bindings[1]
        , (com.m104.presentation.databinding.CpViewCustomTwoBlockSubitemBinding) bindings[2]
        );
    // Must come after super so the fields exist. Registering each block makes this binding the one
    // a block's rebind requests are routed to.
    setContainedBinding(this.itemBlock1);
    setContainedBinding(this.itemBlock2);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    itemBlock1.invalidateAll();
    itemBlock2.invalidateAll();
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A block can have pending work even when this binding's own flags are clear, so the blocks
    // are checked too.
    if (itemBlock1.hasPendingBindings()) {
        return true;
    }
    if (itemBlock2.hasPendingBindings()) {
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
    itemBlock1.setLifecycleOwner(lifecycleOwner);
    itemBlock2.setLifecycleOwner(lifecycleOwner);
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids follow the count passed to super: 0 is itemBlock1 and 1 is itemBlock2. Any
    // other id returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeItemBlock1((com.m104.presentation.databinding.CpViewCustomTwoBlockSubitemBinding) object, fieldId);
        case 1 :
            return onChangeItemBlock2((com.m104.presentation.databinding.CpViewCustomTwoBlockSubitemBinding) object, fieldId);
    }
    return false;
}
// field id 0 means the whole included binding changed
private boolean onChangeItemBlock1(CpViewCustomTwoBlockSubitemBinding ItemBlock1, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
}
private boolean onChangeItemBlock2(CpViewCustomTwoBlockSubitemBinding ItemBlock2, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
}

@Override
protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and cleared under the lock, so a change arriving during execution
        // sets fresh bits for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // Only invalidateAll sets 0x4, so both titles are read from resources once per full
        // invalidation. A pass started only by a block change (0x1 or 0x2) skips this step.
        if ((dirtyFlags & 0x4L) != 0) {
            this.itemBlock1.setTitle(getRoot().getResources().getString(R.string.cp_layout_config_type_custom_block1_title));
            this.itemBlock2.setTitle(getRoot().getResources().getString(R.string.cp_layout_config_type_custom_block2_title));
        }
        // Runs on every pass, after the titles are assigned, so each block applies whatever it has
        // pending in the same pass.
        executeBindingsOn(itemBlock1);
        executeBindingsOn(itemBlock2);
}
// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
    flag 0 (0x1L): itemBlock1
    flag 1 (0x2L): itemBlock2
    flag 2 (0x4L): block titles
    flag mapping end*/
}
