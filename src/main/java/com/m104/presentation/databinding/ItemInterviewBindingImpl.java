/*
 * Implements the interview item binding. A static table maps each view id to a slot, and
 * mapBindings fills a twelve-slot array from the inflated root that the constructor casts into the
 * base class's fields. The layout has no variables or observable fields, so setVariable and
 * onFieldChange bind nothing. The dirty-flag cycle only marks the binding pending and then clears
 * it: invalidateAll sets the flag and requests a rebind, and executeBindings resets it.
 */
package com.m104.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class ItemInterviewBindingImpl extends ItemInterviewBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root, so slots 1 to 11 plus
   * the root make the 12 slots passed to mapBindings.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.date_container, 1);
    sViewsWithIds.put(R.id.date_day_of_month, 2);
    sViewsWithIds.put(R.id.date_day_in_week, 3);
    sViewsWithIds.put(R.id.date_day_time, 4);
    sViewsWithIds.put(R.id.info_content, 5);
    sViewsWithIds.put(R.id.id_org_field, 6);
    sViewsWithIds.put(R.id.id_address_field, 7);
    sViewsWithIds.put(R.id.job_name, 8);
    sViewsWithIds.put(R.id.id_action_layout, 9);
    sViewsWithIds.put(R.id.id_cancel_interview_view, 10);
    sViewsWithIds.put(R.id.id_add_calendar_view, 11);
  }

  public ItemInterviewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and places each view listed in sViewsWithIds into its slot, producing
    // the array the private constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ItemInterviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read by number, not field order: date_day_in_week is slot 3 and lands in
    // dateDayInWeek, the second argument, while date_day_of_month, slot 2, goes third. bindings[0]
    // is the root and becomes layerFront, so the layout root must be a CardView. The 0 is the
    // local field count, as there are no observable fields.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[9]
        , (TextView) bindings[11]
        , (TextView) bindings[7]
        , (TextView) bindings[10]
        , (TextView) bindings[6]
        , (ConstraintLayout) bindings[5]
        , (TextView) bindings[8]
        , (CardView) bindings[0]
        );
    // Clears the tag the root carried from the layout once mapping no longer needs it.
    this.layerFront.setTag(null);
    // Stores this binding as the root's tag so the library can find the binding from the view
    // later.
    setRootTag(root);
    // Runs after field initialisers, so it narrows the all-ones starting flags to 1 and schedules
    // the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single set bit is enough to mark the binding dirty, since no variable or field has a
        // bit of its own.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Read under the same lock that invalidateAll and executeBindings write under, so the
        // answer reflects whichever ran last.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables to match, so every id is accepted with true and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields registered, no change can require a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is written to the views; clearing the flags only ends the pending state that
      // invalidateAll started.
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with all bits set so the binding counts as pending; the constructor's invalidateAll
   * narrows this to 1, and executeBindings clears it to 0.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
