/*
 * Concrete binding for fragment_address_condition. It resolves the layout's 18 views and includes
 * into one array, and keeps dirty-flag state for its single observed field, the included retry
 * binding. The static tables map each include and view ID to a slot in that array, and the private
 * constructor casts the slots into the parent's fields. invalidateAll, onFieldChange and
 * executeBindings then share mDirtyFlags to schedule and run rebinds. The layout declares no
 * variables, so a rebind only re-runs the retry layout's own bindings.
 */
package com.m104.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class FragmentAddressConditionBindingImpl extends FragmentAddressConditionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 18 is the total slot count and must equal the count passed to mapBindings. setIncludes
    // records that the view in slot 0 contains view_retry, whose binding goes in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    sIncludes.setIncludes(0, 
        new String[] {"view_retry"},
        new int[] {2},
        new int[] {R.layout.view_retry});
    // Maps plain view IDs to slots. Slot 1, load_progress, is bound later through
    // ViewProgressBinding.bind rather than being stored as a data binding.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.load_progress, 1);
    sViewsWithIds.put(R.id.swipe_refresh, 3);
    sViewsWithIds.put(R.id.main_layout, 4);
    sViewsWithIds.put(R.id.address_cardView, 5);
    sViewsWithIds.put(R.id.address_textInputView, 6);
    sViewsWithIds.put(R.id.distance_cardView, 7);
    sViewsWithIds.put(R.id.distance_describe_textView, 8);
    sViewsWithIds.put(R.id.distance_radioGroup, 9);
    sViewsWithIds.put(R.id.motorcycle_radioButton, 10);
    sViewsWithIds.put(R.id.walk_radioButton, 11);
    sViewsWithIds.put(R.id.bike_radioButton, 12);
    sViewsWithIds.put(R.id.car_radioButton, 13);
    sViewsWithIds.put(R.id.mrt_radioButton, 14);
    sViewsWithIds.put(R.id.min_distance_textView, 15);
    sViewsWithIds.put(R.id.distance_slider, 16);
    sViewsWithIds.put(R.id.max_distance_textView, 17);
  }
  /**
   * Root FrameLayout from slot 0; it is kept so its tag can be cleared once mapping is done.
   */
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentAddressConditionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root once and fills an 18-slot array, using the tables above to decide
    // which slot each view goes in.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private FragmentAddressConditionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count, which covers only loadRetry at field 0. Slot 1 is wrapped
    // with ViewProgressBinding.bind only when mapping found it; otherwise null is passed.
    super(bindingComponent, root, 1
      , (androidx.cardview.widget.CardView) bindings[5]
      , (com.m104.presentation.customview.view.TextInputView) bindings[6]
      , (android.widget.RadioButton) bindings[12]
      , (android.widget.RadioButton) bindings[13]
      , (androidx.cardview.widget.CardView) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.RadioGroup) bindings[9]
      , (com.google.android.material.slider.Slider) bindings[16]
      , (bindings[1] != null) ? com.m104.presentation.databinding.ViewProgressBinding.bind((android.view.View) bindings[1]) : null
      , (com.m104.presentation.databinding.ViewRetryBinding) bindings[2]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[15]
      , (android.widget.RadioButton) bindings[10]
      , (android.widget.RadioButton) bindings[14]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
      , (android.widget.RadioButton) bindings[11]
      );
    // Registers loadRetry as a child binding so it is tied to this binding.
    setContainedBinding(this.loadRetry);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The root's tag is cleared here, and setRootTag then associates the root with this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pending-binding pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L is the bit above loadRetry's 0x1L and stands for a full rebind. It replaces the
        // all-ones starting value.
        mDirtyFlags = 0x2L;
    }
    loadRetry.invalidateAll();
    // requestRebind schedules executeBindings rather than running it inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending work exists when this binding's own flags are nonzero or when the included retry
        // binding reports its own.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (loadRetry.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout has no variables, so this reports true for every id and stores nothing.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that observable data bound inside the retry layout uses the same lifecycle
    // owner as this binding.
    loadRetry.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is loadRetry, matching the count of 1 passed to the parent constructor; any
    // other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeLoadRetry((com.m104.presentation.databinding.ViewRetryBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoadRetry(ViewRetryBinding LoadRetry, int fieldId) {
    switch (fieldId) {
      // 0 means any field of the included binding changed
      case 0: {
        synchronized(this) {
            // Sets bit 0x1L under the lock so the next pass knows the retry binding changed.
            // Returning true asks the framework to rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared under the lock before the work runs, so a change that arrives during the
      // pass sets them again and triggers another pass.
      mDirtyFlags = 0;
    }
    // executeBindingsOn runs the included retry binding's pending bindings.
    executeBindingsOn(loadRetry);
  }
  /**
   * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x2L straight
   * away. Reads and writes elsewhere happen under synchronized(this).
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): loadRetry
    flag mapping end*/
}
