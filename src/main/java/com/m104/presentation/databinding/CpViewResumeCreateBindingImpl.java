/*
 * Concrete binding for the resume creation layout; it has no bound variables, so it locates 25
 * views in one pass and keeps only a dirty flag. The public constructor has mapBindings fill a
 * 25-slot array using the id table below. The private constructor casts each slot into the
 * parent's fields and wraps the two included layouts in their own bindings, then invalidateAll
 * marks the binding dirty and requests a rebind. executeBindings clears the flag and writes
 * nothing to any view.
 */
package com.m104.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class CpViewResumeCreateBindingImpl extends CpViewResumeCreateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 0 and 1 are absent from this table: slot 0 is taken as the root mainView and slot 1 as
    // the included retry view. Slots 2 to 24 follow the ids here, and the 25 passed to mapBindings
    // must stay one larger than the highest slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loadingView, 2);
    sViewsWithIds.put(R.id.swipe_refresh, 3);
    sViewsWithIds.put(R.id.copy_resume_select, 4);
    sViewsWithIds.put(R.id.copy_resume_constraintLayout, 5);
    sViewsWithIds.put(R.id.selected_resume_title, 6);
    sViewsWithIds.put(R.id.selected_resume_name, 7);
    sViewsWithIds.put(R.id.copy_resume_imageView, 8);
    sViewsWithIds.put(R.id.resume_name_section, 9);
    sViewsWithIds.put(R.id.name_section, 10);
    sViewsWithIds.put(R.id.edit_name, 11);
    sViewsWithIds.put(R.id.resume_option, 12);
    sViewsWithIds.put(R.id.id_radio_resume_block, 13);
    sViewsWithIds.put(R.id.id_radio_resume, 14);
    sViewsWithIds.put(R.id.id_resume_title, 15);
    sViewsWithIds.put(R.id.id_resume_desc, 16);
    sViewsWithIds.put(R.id.id_radio_short_resume_block, 17);
    sViewsWithIds.put(R.id.id_radio_short_resume, 18);
    sViewsWithIds.put(R.id.id_short_resume_title, 19);
    sViewsWithIds.put(R.id.id_short_resume_desc, 20);
    sViewsWithIds.put(R.id.button_job_cat, 21);
    sViewsWithIds.put(R.id.snack_bar_coordinatorLayout, 22);
    sViewsWithIds.put(R.id.bottom_bar_container, 23);
    sViewsWithIds.put(R.id.bottom_button, 24);
  }

  // views
  @Nullable
  private final com.m104.presentation.databinding.AppCoreViewRetryBinding mboundView0;

  // status bit map
  private long mDirtyFlags = -1L;

  public CpViewResumeCreateBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private CpViewResumeCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments must follow the parent's parameter order, so slot numbers jump around; for
    // example, bindings[23] goes to bottomBarContainer first and bindings[3] to swipeRefresh last.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[23]
        , (com.m104.presentation.customview.view.TextActionButtonView) bindings[24]
        , (com.m104.presentation.customview.view.TextButtonView) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.ImageView) bindings[8]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (com.m104.presentation.customview.view.TextInputView) bindings[11]
        , (android.widget.RadioButton) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.widget.RadioButton) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[19]
        , (bindings[2] != null) ? com.m104.presentation.databinding.LayoutCprofileLoadingViewBinding.bind((android.view.View) bindings[2]) : null
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.cardview.widget.CardView) bindings[9]
        , (androidx.cardview.widget.CardView) bindings[12]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[22]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        );
    this.mainView.setTag(null);
    // The retry include is bound separately and kept only in this class; a tree without slot 1
    // leaves it null instead of failing.
    this.mboundView0 = (bindings[1] != null) ? com.m104.presentation.databinding.AppCoreViewRetryBinding.bind((android.view.View) bindings[1]) : null;
    setRootTag(root);
    // Comes last so the flag is set and the rebind requested only after every field has been
    // assigned.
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

  /**
   * This layout declares no variables, so nothing is stored and every id is reported as set.
   */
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
    // Only resets the flag, under the same lock that hasPendingBindings reads; it then reports
    // false until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
