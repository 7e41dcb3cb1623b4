/*
 * Concrete binding for the attached file item. The static table gives each of six child ids a
 * slot, and mapBindings fills a 7-slot array with slot 0 for the CoordinatorLayout root. The
 * constructor then passes the slots to the base fields. No variables or observed fields exist, so
 * rebinding only sets and clears one dirty flag.
 */
package com.m104.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class ViewMessageInboxAttachFileItemBindingImpl extends ViewMessageInboxAttachFileItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 6 go to the children, leaving slot 0 for the root, which is why mapBindings is
    // asked for 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.id_file_container, 1);
    sViewsWithIds.put(R.id.icon_view, 2);
    sViewsWithIds.put(R.id.id_name_text, 3);
    sViewsWithIds.put(R.id.id_extension_text, 4);
    sViewsWithIds.put(R.id.id_error_text, 5);
    sViewsWithIds.put(R.id.id_progress, 6);
  }

  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public ViewMessageInboxAttachFileItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ViewMessageInboxAttachFileItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Each field takes the slot its id maps to. For example, iconView takes bindings[2] because
    // icon_view maps to 2, and idFileContainer takes slot 1.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ProgressBar) bindings[6]
        );
    // Slot 0 is the root. The cast fails if the layout's root is not a CoordinatorLayout.
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests the first pass.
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
        // True from construction until executeBindings clears the flag.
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
    // With a local field count of 0 nothing is observed, so no change can mark the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions exist, so a pass only resets the flag to 0.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
