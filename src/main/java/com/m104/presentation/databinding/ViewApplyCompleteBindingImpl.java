/*
 * Fills the parent's view fields for view_apply_complete, a layout with no variables or
 * expressions. The constructor maps each id in sViewsWithIds to a slot of the bindings array and
 * casts the slots into the parent's fields. A single dirty bit, set by invalidateAll and cleared
 * by executeBindings, is all the rebinding state, since there is nothing to evaluate.
 */
package com.m104.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class ViewApplyCompleteBindingImpl extends ViewApplyCompleteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps a view id to its slot in the array mapBindings fills; slot 0 is kept for the root, so
    // the ids use 1 to 14 and the array size is 15.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipe_refresh, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.desc, 3);
    sViewsWithIds.put(R.id.preview_snapshot, 4);
    sViewsWithIds.put(R.id.cancel_applied_job_layout, 5);
    sViewsWithIds.put(R.id.txt_revert_applied_job, 6);
    sViewsWithIds.put(R.id.btn_revert_applied_job, 7);
    sViewsWithIds.put(R.id.tv_note, 8);
    sViewsWithIds.put(R.id.addon_list_container, 9);
    sViewsWithIds.put(R.id.addon_list, 10);
    sViewsWithIds.put(R.id.similar_list_title, 11);
    // The platform list id, not the app's own, fills slot 12, which becomes the list field.
    sViewsWithIds.put(android.R.id.list, 12);
    sViewsWithIds.put(R.id.bottom_bar_container, 13);
    sViewsWithIds.put(R.id.bottom_button, 14);
  }

  /**
   * All bits are set at start, so hasPendingBindings reports true even before invalidateAll
   * narrows the flags to bit 1.
   */
  private long mDirtyFlags = -1L;

  public ViewApplyCompleteBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ViewApplyCompleteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatButton) bindings[7]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[11]
        , (com.m104.presentation.view.LottieSwipeRefreshLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[0]
        );
    // The root's layout tag is cleared, then setRootTag stores this binding on root so it can be
    // found from that view later.
    this.viewRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Returns true for every id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With 0 local fields nothing is observed, so no change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
