/*
 * Implements the feature-block binding by pushing three bindable values into the views only when
 * needed. Each setter stores its value, sets one bit in mDirtyFlags under the instance lock,
 * notifies property observers and requests a rebind. executeBindings later copies and clears the
 * bits, then updates only the views whose inputs changed. The constructor maps the inflated layout
 * into a seven-slot array and passes those views to the base class. It then calls invalidateAll so
 * the first pass applies every value.
 */
package com.m104.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.m104.presentation.R;

public class ViewOrgDetailFeatureBlockBindingImpl extends ViewOrgDetailFeatureBlockBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * These views are found by resource ID. The numbers are their slots in the bindings array that
   * the private constructor reads: the barrier at 5 and the recycler view at 6.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.barrier, 5);
    sViewsWithIds.put(R.id.recycler_view, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView1;
  /**
   * A plain view whose visibility is the inverse of isNormalContainer.
   */
  @NonNull
  private final android.view.View mboundView4;

  public ViewOrgDetailFeatureBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 7 slots, which covers index 6, the highest one the private
    // constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ViewOrgDetailFeatureBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields because no observable objects are bound, which matches onFieldChange
    // always returning false. Slot 0 is the root shimmer container.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[5]
        , (com.google.android.material.card.MaterialCardView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tag on each bound view once it has been looked up.
    this.featureNewView.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView4 = (android.view.View) bindings[4];
    this.mboundView4.setTag(null);
    this.shimmerContainer.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // The field initializer has already set every dirty bit. invalidateAll narrows this to 0x8,
    // which every update in executeBindings also tests, so the first pass still applies all three
    // values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the invalidate-all bit. It is part of the masks 0xa, 0xc and 0x9, so all three
        // view updates run.
        mDirtyFlags = 0x8L;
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
    // These IDs are the same ones each setter passes to notifyPropertyChanged. An unknown ID
    // returns false and changes nothing. A null value for 29 or 30 throws NullPointerException
    // when it is unboxed to boolean.
    if (22 == variableId) {
      setFeatureTitle((java.lang.CharSequence) variable);
    }
    else if (29 == variableId) {
      setIsNewFeatureVisible((boolean) variable);
    }
    else if (30 == variableId) {
      setIsNormalContainer((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFeatureTitle(@Nullable CharSequence FeatureTitle) {
    this.mFeatureTitle = FeatureTitle;
    synchronized(this) {
      // Bit 0x1 marks the title. The lock stops setters and executeBindings from overwriting each
      // other's bits.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }
  @Override
  public void setIsNewFeatureVisible(boolean IsNewFeatureVisible) {
    this.mIsNewFeatureVisible = IsNewFeatureVisible;
    synchronized(this) {
      // Bit 0x2 marks the new-feature flag, which executeBindings tests through mask 0xa.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }
  @Override
  public void setIsNormalContainer(boolean IsNormalContainer) {
    this.mIsNormalContainer = IsNormalContainer;
    synchronized(this) {
      // Bit 0x4 marks the container flag, which executeBindings tests through mask 0xc.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The copy and clear happen together under the lock. A setter that runs during this pass sets
    // a new bit and gets another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.CharSequence featureTitle = mFeatureTitle;
    boolean isNewFeatureVisible = mIsNewFeatureVisible;
    boolean isNormalContainer = mIsNormalContainer;
    int isNewFeatureVisibleViewVISIBLEViewGONE = 0;
    int isNormalContainerViewGONEViewVISIBLE = 0;
    android.graphics.drawable.Drawable temp0 = null;

    // 0xa = 0x2 | 0x8, so this runs when the flag changed or everything was invalidated. Example:
    // after setIsNewFeatureVisible(false) only 0x2 is set, so this block computes GONE and the
    // title and container blocks are skipped.
    if ((dirtyFlags & 0xaL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (isNewFeatureVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read isNewFeatureVisible ? View.VISIBLE : View.GONE
                isNewFeatureVisibleViewVISIBLEViewGONE = (isNewFeatureVisible) ? View.VISIBLE : View.GONE;
    }
    // 0xc = 0x4 | 0x8. The bordered drawable is loaded with mboundView1's context only for the
    // non-normal style; otherwise temp0 stays null.
    if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (isNormalContainer) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read isNormalContainer ? View.GONE : View.VISIBLE
                isNormalContainerViewGONEViewVISIBLE = (isNormalContainer) ? View.GONE : View.VISIBLE;
                // bordered background only outside the normal container
                temp0 = (isNormalContainer) ? null : AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_white_12dp_round_border);
    }
    if ((dirtyFlags & 0xaL) != 0) {
            this.featureNewView.setVisibility(isNewFeatureVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xcL) != 0) {
            // A null drawable is applied too, which removes an earlier border when the block
            // switches to the normal style.
            ViewBindingAdapter.setBackground(this.mboundView1, temp0);
            this.mboundView4.setVisibility(isNormalContainerViewGONEViewVISIBLE);
    }
    // 0x9 = 0x1 | 0x8. The title, which may be null, goes through TextViewBindingAdapter.setText.
    if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, featureTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
