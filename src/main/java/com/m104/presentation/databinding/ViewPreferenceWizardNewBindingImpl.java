/*
 * Concrete binding for view_preference_wizard_new that finds its ten views with one tree walk and
 * tracks pending rebinds in a dirty-flag word. The constructor maps views into an array by id,
 * passes them all to the parent, where the root FrameLayout becomes viewContainer, then marks the
 * binding dirty and requests a rebind. With no variables or observed fields, executeBindings only
 * clears the flags, so a rebind changes nothing in the views.
 */
package com.m104.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class ViewPreferenceWizardNewBindingImpl extends ViewPreferenceWizardNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Assigns slots 1 to 9 to the child ids, leaving slot 0 for the root; that is why mapBindings
    // is asked for 10 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_old_member, 1);
    sViewsWithIds.put(R.id.tv_old_member_title, 2);
    sViewsWithIds.put(R.id.tv_old_member_desc, 3);
    sViewsWithIds.put(R.id.avatar_icon, 4);
    sViewsWithIds.put(R.id.back_view, 5);
    sViewsWithIds.put(R.id.content_viewpager, 6);
    sViewsWithIds.put(R.id.viewpager_tab, 7);
    sViewsWithIds.put(R.id.message_frame, 8);
    sViewsWithIds.put(R.id.message, 9);
  }

  /**
   * All bits set at construction means hasPendingBindings is true until executeBindings first
   * runs; 0 means nothing is pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ViewPreferenceWizardNewBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills the array by visiting the views under root and placing each one at the
    // slot that sViewsWithIds gives for its id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ViewPreferenceWizardNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.privitra.modules.viewpattern.ui.CircleImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.viewpager2.widget.ViewPager2) bindings[6]
        , (com.m104.presentation.view.BoldTextView) bindings[9]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.FrameLayout) bindings[0]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (com.google.android.material.tabs.TabLayout) bindings[7]
        );
    // viewContainer is bindings[0], the root FrameLayout; its tag is cleared after mapping, and
    // setRootTag then records this binding on the root view.
    this.viewContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag there is, since no variables exist; any non-zero value triggers
        // work on the next rebind.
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
      // Taking the same lock as invalidateAll keeps the non-volatile long write from being seen
      // half-done by hasPendingBindings.
      mDirtyFlags = 0;
    }
  }
}
