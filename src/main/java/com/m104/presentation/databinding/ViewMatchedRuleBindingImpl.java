/*
 * Supplies the concrete binding for the matched-rule layout. A static table maps each child view
 * id to a slot, mapBindings fills a 14-slot array from the view tree using it, and the constructor
 * passes those slots to the base class fields. The layout declares no variables or observed
 * fields, so the dirty-flag cycle has nothing to write: invalidateAll marks the binding dirty and
 * requests a rebind, and executeBindings only clears the flag.
 */
package com.m104.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class ViewMatchedRuleBindingImpl extends ViewMatchedRuleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers are array indices. Slot 0 is the root, so the ids take 1 to 13, and the 14
    // passed to mapBindings is those 13 plus the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.switch_notify, 1);
    sViewsWithIds.put(R.id.matched_rule_letter_frequency_layout, 2);
    sViewsWithIds.put(R.id.letter_frequency_option_by_day, 3);
    sViewsWithIds.put(R.id.letter_frequency_option_by_week, 4);
    sViewsWithIds.put(R.id.switch_hide_readed_jobs, 5);
    sViewsWithIds.put(R.id.edit_name, 6);
    sViewsWithIds.put(R.id.edit_keyword, 7);
    sViewsWithIds.put(R.id.picker_job_type, 8);
    sViewsWithIds.put(R.id.picker_last_update, 9);
    sViewsWithIds.put(R.id.picker_location, 10);
    sViewsWithIds.put(R.id.picker_industry, 11);
    sViewsWithIds.put(R.id.picker_job_title, 12);
    sViewsWithIds.put(R.id.picker_more, 13);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ViewMatchedRuleBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ViewMatchedRuleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read through the table above. For example, bindings[7] is the view with id
    // edit_keyword and goes to editKeyword, and bindings[1] is switch_notify. The 0 is the local
    // field count.
    super(bindingComponent, root, 0
        , (com.m104.presentation.customview.view.TextInputView) bindings[7]
        , (com.m104.presentation.customview.view.TextInputView) bindings[6]
        , (android.widget.RadioButton) bindings[3]
        , (android.widget.RadioButton) bindings[4]
        , (android.widget.LinearLayout) bindings[2]
        , (com.m104.presentation.customview.view.ExpandablePickerView) bindings[11]
        , (com.m104.presentation.customview.view.ExpandablePickerView) bindings[12]
        , (com.m104.presentation.customview.view.ExpandablePickerView) bindings[8]
        , (com.m104.presentation.customview.view.ExpandablePickerView) bindings[9]
        , (com.m104.presentation.customview.view.ExpandablePickerView) bindings[10]
        , (com.m104.presentation.customview.view.ExpandablePickerView) bindings[13]
        , (android.widget.Switch) bindings[5]
        , (android.widget.Switch) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag left on the root by the layout.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be found again from that view.
    setRootTag(root);
    // Schedules the first binding pass, so hasPendingBindings reports true until that pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because nothing else is tracked.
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
    // With a local field count of 0 nothing is observed, so no change can ever mark the binding
    // dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, a pass only clears the flag, after which
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
