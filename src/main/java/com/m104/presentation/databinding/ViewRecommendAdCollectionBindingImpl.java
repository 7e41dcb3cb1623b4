/*
 * Concrete binding for the recommend ad-collection layout. mapBindings fills a 15-slot array. Slot
 * 0 is the root LinearLayout, kept privately as mboundView0, and slots 1 to 14 are the views with
 * ids, which are cast into the parent's public fields. The layout declares no variables, so
 * setVariable and onFieldChange do nothing. The dirty flag is set by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings.
 */
package com.m104.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;
import com.m104.presentation.feature.recommend.main.AdGridHeaderView;

public class ViewRecommendAdCollectionBindingImpl extends ViewRecommendAdCollectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots are numbered in layout order from 1, because slot 0 is the root. Each header, tab
    // text, badge dot and retry view must keep the index cast in the private constructor.
    sViewsWithIds.put(R.id.ad_grid_header_view, 1);
    sViewsWithIds.put(R.id.tab_bar, 2);
    sViewsWithIds.put(R.id.btn_recommend, 3);
    sViewsWithIds.put(R.id.tab1_text, 4);
    sViewsWithIds.put(R.id.tab1_badge_dot, 5);
    sViewsWithIds.put(R.id.btn_latest, 6);
    sViewsWithIds.put(R.id.tab2_text, 7);
    sViewsWithIds.put(R.id.tab2_badge_dot, 8);
    sViewsWithIds.put(R.id.btn_high_reply, 9);
    sViewsWithIds.put(R.id.tab3_text, 10);
    sViewsWithIds.put(R.id.tab3_badge_dot, 11);
    sViewsWithIds.put(R.id.load_retry, 12);
    sViewsWithIds.put(R.id.retry_message, 13);
    sViewsWithIds.put(R.id.btn_retry, 14);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public ViewRecommendAdCollectionBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the root plus the fourteen views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ViewRecommendAdCollectionBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent's alphabetical parameter order, not slot order. For example,
    // btnHighReply is slot 9 but the second argument, and tabBar is slot 2 but the last.
    super(bindingComponent, root, 0
        , (AdGridHeaderView) bindings[1]
        , (ConstraintLayout) bindings[9]
        , (ConstraintLayout) bindings[6]
        , (ConstraintLayout) bindings[3]
        , (TextView) bindings[14]
        , (ConstraintLayout) bindings[12]
        , (TextView) bindings[13]
        , (View) bindings[5]
        , (TextView) bindings[4]
        , (View) bindings[8]
        , (TextView) bindings[7]
        , (View) bindings[11]
        , (TextView) bindings[10]
        , (LinearLayout) bindings[2]
    );
    // The root has no id and no public field in the parent, so it is held here from slot 0 only to
    // clear its tag.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0 exists because there are no variables. Setting it and requesting a rebind
      // schedules an executeBindings pass.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports success for any id without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Resetting the flag is the whole pass, because no expressions write to the views.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
