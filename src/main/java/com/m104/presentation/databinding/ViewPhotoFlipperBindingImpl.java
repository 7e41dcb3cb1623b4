/*
 * Concrete binding for view_photo_flipper that finds its ten views in one pass and uses a
 * dirty-flag word to track whether a rebind is pending. The public constructor maps views by id
 * into an array, hands nine of them to the parent's fields, keeps the root FrameLayout, marks the
 * binding dirty and asks for a rebind. The layout declares no variables or observed fields, so
 * executeBindings has nothing to push into the views and only clears the flags.
 */
package com.m104.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class ViewPhotoFlipperBindingImpl extends ViewPhotoFlipperBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each child view id to its slot in the bindings array; slot 0 is kept for the root, so
    // these nine ids need an array of 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.slider_banner, 1);
    sViewsWithIds.put(R.id.bottom_layout, 2);
    sViewsWithIds.put(R.id.text_flipper, 3);
    sViewsWithIds.put(R.id.link, 4);
    sViewsWithIds.put(R.id.navigation, 5);
    sViewsWithIds.put(R.id.prev, 6);
    sViewsWithIds.put(R.id.progress_text, 7);
    sViewsWithIds.put(R.id.next, 8);
    sViewsWithIds.put(R.id.close, 9);
  }
  // views
  @NonNull
  private final FrameLayout rootFrame;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll runs;
   * 0 means the views are up to date.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ViewPhotoFlipperBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree under root and fills a 10-element array, putting each view
    // at the slot that sViewsWithIds gives for its id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ViewPhotoFlipperBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (com.m104.presentation.feature.bannerslider.Slider) bindings[1]
        , (android.widget.TextSwitcher) bindings[3]
        );
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    // Clears the root's tag once mapping has read it, then setRootTag records this binding on the
    // root so it can later be looked up from the view.
    this.rootFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used because there are no variables; any non-zero value means a rebind is
        // due.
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
      // A long write is not atomic in Java without synchronization, so the lock also stops
      // hasPendingBindings from reading a half-written value.
      mDirtyFlags = 0;
    }
  }
}
