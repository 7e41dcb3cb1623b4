/*
 * Concrete binding for item_my_saved_job. A static table gives each view id a slot in a 23-entry
 * array that mapBindings fills from the inflated tree, and the private constructor casts each slot
 * to its widget type and hands them to the parent constructor in its parameter order. The layout
 * binds no variables or observable fields, so the dirty flag is the only state. invalidateAll sets
 * it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it
 * is still set, each under the instance lock.
 */
package com.m104.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class ItemMySavedJobBindingImpl extends ItemMySavedJobBinding {

  /**
   * Null because the layout includes no other binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots start at 1 because slot 0 holds the root view, the CardView stored as layerFront.
    // Changing a number here requires the matching index in the constructor below to change too.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipe_view, 1);
    sViewsWithIds.put(R.id.layer_block_company, 2);
    sViewsWithIds.put(R.id.front_view, 3);
    sViewsWithIds.put(R.id.guideline_right, 4);
    sViewsWithIds.put(R.id.guideline_right2, 5);
    sViewsWithIds.put(R.id.tag_flow_end_barrier, 6);
    sViewsWithIds.put(R.id.title, 7);
    sViewsWithIds.put(R.id.open_date, 8);
    sViewsWithIds.put(R.id.ad_label, 9);
    sViewsWithIds.put(R.id.organization_name, 10);
    sViewsWithIds.put(R.id.salary_offer, 11);
    sViewsWithIds.put(R.id.seniority_location, 12);
    sViewsWithIds.put(R.id.apply_status, 13);
    sViewsWithIds.put(R.id.save_view_switcher, 14);
    sViewsWithIds.put(R.id.save_btn, 15);
    sViewsWithIds.put(R.id.tag_flow, 16);
    sViewsWithIds.put(R.id.hire_status_textView, 17);
    sViewsWithIds.put(R.id.job_actively_hiring_textView, 18);
    sViewsWithIds.put(R.id.recent_applied_count, 19);
    sViewsWithIds.put(R.id.id_tv_near_by, 20);
    sViewsWithIds.put(R.id.checkbox_frame_layout, 21);
    sViewsWithIds.put(R.id.checkbox, 22);
  }

  public ItemMySavedJobBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 is the root slot plus the 22 ids in the table, so the array is just large enough for
    // every index the constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private ItemMySavedJobBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 matches onFieldChange, which never asks for a rebind.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[13]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.FrameLayout) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[18]
        , (android.widget.FrameLayout) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ViewSwitcher) bindings[14]
        , (android.widget.TextView) bindings[12]
        , (com.chauthai.swipereveallayout.SwipeRevealLayout) bindings[1]
        , (androidx.constraintlayout.helper.widget.Flow) bindings[16]
        , (androidx.constraintlayout.widget.Barrier) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    // Clears the plain tag on the root after mapping has read it; setRootTag then records this
    // binding on the root view so a later bind on the same view can find it.
    this.layerFront.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag, since there are no variables whose changes need separate bits.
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
    // Returns true for every id and stores nothing, as the layout declares no variables.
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
      // Nothing is evaluated here; clearing the flag is what makes hasPendingBindings return false
      // afterwards.
      mDirtyFlags = 0;
    }
  }

  // Non-zero while bindings still have to be executed.
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
