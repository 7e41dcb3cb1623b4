/*
 * Concrete binding for fragment_search_result. It has no variables or expressions, so its only job
 * is to find the fifteen id-bearing views once and hand them to the abstract parent. The public
 * constructor calls mapBindings, which walks the root and fills a 16-slot array: slot 0 for the
 * root and slots 1 to 15 as listed in sViewsWithIds. The private constructor then casts each slot
 * to its field's type. A rebind only clears the dirty flag, because nothing is bound to data.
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

public class FragmentSearchResultBindingImpl extends FragmentSearchResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; every slot must fall in 1..15 to fit the
   * array size 16 given to mapBindings.
   */
  @NonNull
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.swipe_refresh, 1);
    sViewsWithIds.put(R.id.recommend_filter_tag_recyclerView, 2);
    sViewsWithIds.put(R.id.count_bar_layout, 3);
    sViewsWithIds.put(R.id.count_title_view, 4);
    sViewsWithIds.put(R.id.tv_sort_filter_option, 5);
    sViewsWithIds.put(R.id.list, 6);
    sViewsWithIds.put(R.id.empty_view, 7);
    sViewsWithIds.put(R.id.empty_textView, 8);
    sViewsWithIds.put(R.id.empty_imageView, 9);
    sViewsWithIds.put(R.id.load_retry, 10);
    sViewsWithIds.put(R.id.retry_message, 11);
    sViewsWithIds.put(R.id.btn_retry, 12);
    sViewsWithIds.put(R.id.error_code_container, 13);
    sViewsWithIds.put(R.id.error_code, 14);
    sViewsWithIds.put(R.id.snack_bar_coordinatorLayout, 15);
  }

  @NonNull
  private final FrameLayout mboundView0;

  public FragmentSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 is one root slot plus the fifteen ids registered above; adding an id needs this count
    // raised too.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentSearchResultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each index must match sViewsWithIds. For example, bindings[12] is the view found under
    // R.id.btn_retry and becomes btnRetry, and bindings[1] is swipe_refresh.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[12]
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[14]
        , (android.widget.FrameLayout) bindings[13]
        , (com.aitsuki.swipe.SwipeMenuRecyclerView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[15]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    // Slot 0 is the root; it is cast to FrameLayout, so the layout's root element must be one or
    // this line throws.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the tag the inflated root carried, then setRootTag stores this binding on the root so
    // a later lookup of that view returns this object.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts the binding dirty so a first pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, since there are no variables to track separately.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until executeBindings runs, because the constructor's
        // invalidateAll sets the flag.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variableId, stores nothing and reports true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change can trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The only work is clearing the flag, under the same lock that sets it.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
