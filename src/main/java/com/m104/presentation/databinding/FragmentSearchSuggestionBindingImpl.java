/*
 * Concrete binding for fragment_search_suggestion, with no variables or expressions. The public
 * constructor has mapBindings fill a 10-slot array: slot 0 is the root and slots 1 to 9 follow
 * sViewsWithIds. The private constructor casts the slots into the parent's fields. The dirty flag
 * is set when the binding is invalidated and cleared when executeBindings runs, and nothing else
 * is rebound.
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

public class FragmentSearchSuggestionBindingImpl extends FragmentSearchSuggestionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @NonNull
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.swipe_refresh, 1);
    // Unlike the other entries this uses the platform id android.R.id.list, so the list view in
    // the layout must carry that id to land in slot 2.
    sViewsWithIds.put(android.R.id.list, 2);
    sViewsWithIds.put(R.id.swipe_refresh_empty_view, 3);
    sViewsWithIds.put(R.id.empty_view_popular_keyword, 4);
    sViewsWithIds.put(R.id.empty_view_search_history_label_container, 5);
    sViewsWithIds.put(R.id.empty_view_search_history_label, 6);
    sViewsWithIds.put(R.id.bnt_clear_search_history, 7);
    sViewsWithIds.put(R.id.empty_view_search_history_text, 8);
    sViewsWithIds.put(R.id.empty_view_search_history, 9);
  }

  @NonNull
  private final FrameLayout mboundView0;

  public FragmentSearchSuggestionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is the root slot plus the nine registered ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentSearchSuggestionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indexes follow sViewsWithIds. For example, bindings[7] is the view under
    // R.id.bnt_clear_search_history, and bindings[3] is swipe_refresh_empty_view passed as
    // swipeRefreshEmptyView.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        );
    // The root element must be a FrameLayout for this cast to succeed.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Drops the root's inflation tag, then setRootTag records this binding on the root for later
    // lookups.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit suffices, as there are no variables.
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
    // Ignores variableId and variable and returns true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields, no notification ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag makes hasPendingBindings report false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
