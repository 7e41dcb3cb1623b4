/*
 * Implements the account option binding by recording in a bitmask which bindable values changed,
 * so only those are pushed to the views when the bindings run. Each setter stores its value, sets
 * its own bit under the instance lock, announces the change by id and requests a rebind.
 * executeBindings takes and clears the mask in one locked step, then updates text1, text2 or the
 * checkbox drawable according to the bits. Bit 0x8, set by invalidateAll, forces all three to
 * refresh.
 */
package com.m104.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class ItemAccountOptionStaticIconBindingImpl extends ItemAccountOptionStaticIconBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemAccountOptionStaticIconBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Collects 4 views under root, which the private constructor reads back by index 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemAccountOptionStaticIconBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.checkbox.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.text1.setTag(null);
    this.text2.setTag(null);
    setRootTag(root);
    // Schedules the first bind with every view refreshed.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing is enough because 0x8 is part of every mask that
        // executeBindings tests.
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
      // An unknown id returns false and changes nothing; a non-String value for the text ids, or a
      // null or non-Boolean value for 27, throws on the cast or the unboxing.
      if (126 == variableId) {
        setPrimary((String) variable);
      }
      else if (130 == variableId) {
        setSecondary((String) variable);
      }
      else if (27 == variableId) {
        setIsFold((boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setPrimary(@Nullable String Primary) {
    this.mPrimary = Primary;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(126);
    super.requestRebind();
  }
  @Override
  public void setSecondary(@Nullable String Secondary) {
    this.mSecondary = Secondary;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(130);
    super.requestRebind();
  }
  @Override
  public void setIsFold(boolean IsFold) {
    this.mIsFold = IsFold;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  protected void executeBindings() {
    // Because the mask is copied and zeroed under the lock, a setter that runs during the bind
    // sets a fresh bit and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String primary = mPrimary;
    java.lang.String secondary = mSecondary;
    boolean isFold = mIsFold;
    android.graphics.drawable.Drawable javaLangObjectNullCheckboxAndroidAttrSrcCheckboxContextAndroidDrawableIcIconUpGaryCheckboxContextAndroidDrawableIcIconDownGary = null;

    // Example: after only setPrimary the mask is 0x1, so 0x1 & 0xc is 0 and the drawable is not
    // reloaded, while 0x1 & 0x9 is nonzero and text1 updates.
    if ((dirtyFlags & 0xcL) != 0) {



        if((dirtyFlags & 0xcL) != 0) {
            if(isFold) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


        // read isFold ? R.drawable.ic_icon_down_gary : R.drawable.ic_icon_up_gary
        javaLangObjectNullCheckboxAndroidAttrSrcCheckboxContextAndroidDrawableIcIconUpGaryCheckboxContextAndroidDrawableIcIconDownGary = androidx.appcompat.content.res.AppCompatResources.getDrawable(checkbox.getContext(), isFold ? R.drawable.ic_icon_down_gary : R.drawable.ic_icon_up_gary);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // The drawable is ic_icon_down_gary when isFold is true and ic_icon_up_gary otherwise,
        // resolved through AppCompatResources with the checkbox's context.
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.checkbox, javaLangObjectNullCheckboxAndroidAttrSrcCheckboxContextAndroidDrawableIcIconUpGaryCheckboxContextAndroidDrawableIcIconDownGary);
    }
    if ((dirtyFlags & 0x9L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text1, primary);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text2, secondary);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): primary
      flag 1 (0x2L): secondary
      flag 2 (0x4L): isFold
      flag 3 (0x8L): null
    flag mapping end*/
}
