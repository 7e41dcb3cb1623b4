/*
 * Fills the classic sub-item binding. mapBindings collects views into a ten-slot array, and the
 * constructor casts slots 1 to 9 into the parent's fields and keeps slot 0 as a private
 * LinearLayout. The layout has no variables or observed fields, so invalidateAll,
 * hasPendingBindings and executeBindings only track whether the rebind requested in the
 * constructor has run.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.m104.presentation.R;

public class CpViewEditCustomSubitemClassicBindingImpl extends CpViewEditCustomSubitemClassicBinding {

private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
/**
 * Slot numbers must match the casts below. buttonEndDate is read from slot 7 and buttonStartDate
 * from slot 6, because the constructor's arguments follow the parent's parameter order, not slot
 * order.
 */
private static final android.util.SparseIntArray sViewsWithIds;
static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.basic_block, 1);
    sViewsWithIds.put(R.id.input_title, 2);
    sViewsWithIds.put(R.id.button_desc, 3);
    sViewsWithIds.put(R.id.input_url, 4);
    sViewsWithIds.put(R.id.date_block, 5);
    sViewsWithIds.put(R.id.button_start_date, 6);
    sViewsWithIds.put(R.id.button_end_date, 7);
    sViewsWithIds.put(R.id.switch_still_ongoing, 8);
    sViewsWithIds.put(R.id.image_block, 9);
}
@NonNull
private final android.widget.LinearLayout mboundView0;

public CpViewEditCustomSubitemClassicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: index 0 plus the nine ids listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
}
private CpViewEditCustomSubitemClassicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.m104.presentation.customview.view.TextButtonView) bindings[3]
        , (com.m104.presentation.customview.view.TextButtonView) bindings[7]
        , (com.m104.presentation.customview.view.TextButtonView) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[9]
        , (com.m104.presentation.customview.view.TextInputView) bindings[2]
        , (com.m104.presentation.customview.view.TextInputView) bindings[4]
        , (android.widget.Switch) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
        // Once executeBindings clears this bit, hasPendingBindings returns false until the next
        // invalidateAll.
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
        mDirtyFlags = 0;
    }
}
// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
}
