/*
 * Implements the background-section binding. On construction it maps the layout's views into an
 * eight-slot array, hands six of them to the superclass and keeps the root LinearLayout and a
 * TextView itself. Setting either boolean records a dirty bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views that depend on what changed. isBackgroundSelected drives the change button's enabled state
 * and decides whether the select button or the selected-background card is visible, while
 * isUseShortCategory picks the description text in mboundView3.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.m104.presentation.R;

public class CpFragmentShortResumeBackgroundSectionBindingImpl extends CpFragmentShortResumeBackgroundSectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and placed at the fixed
        // slots given here, 5 to 7 of the eight-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_selected_background, 5);
        sViewsWithIds.put(R.id.uploading_layout, 6);
        sViewsWithIds.put(R.id.id_sample_background, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public CpFragmentShortResumeBackgroundSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the array that the private constructor
        // unpacks by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CpFragmentShortResumeBackgroundSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields tracked, which is why onFieldChange has nothing
        // to handle. Slot order differs from argument order: for example, idSampleBackground is
        // slot 7 and idSelectedBackgroundCardview is slot 4.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Clears the tags that mapBindings used to find the expression-bound views in slots 0 to
        // 4.
        this.idChangeBackgroundBtn.setTag(null);
        this.idSelectBackgroundBtn.setTag(null);
        this.idSelectedBackgroundCardview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a first full pass, so every bound view gets its initial state even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone gives a full refresh because both masks in executeBindings include
                // it: 0x4 & 0x5 and 0x4 & 0x6 are both nonzero.
                mDirtyFlags = 0x4L;
        }
        // Schedules a pass instead of binding immediately, so several changes in a row are applied
        // together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and executeBindings use, so a bit set on
        // another thread is seen.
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
        // Ids match the numbers the setters pass to notifyPropertyChanged. The cast unboxes the
        // Object, so null throws NullPointerException and a non-Boolean throws ClassCastException.
        if (34 == variableId) {
            setIsUseShortCategory((boolean) variable);
        }
        else if (23 == variableId) {
            setIsBackgroundSelected((boolean) variable);
        }
        else {
            // Unknown ids leave both variables untouched and are reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsUseShortCategory(boolean IsUseShortCategory) {
        // The value is stored before the flag is set, so any pass that sees the flag also reads
        // the new value.
        this.mIsUseShortCategory = IsUseShortCategory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property-change listeners hear of the change before the rebind is scheduled.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setIsBackgroundSelected(boolean IsBackgroundSelected) {
        this.mIsBackgroundSelected = IsBackgroundSelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and gets its own later pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied once, so the whole pass works from one consistent pair of values.
        boolean isUseShortCategory = mIsUseShortCategory;
        boolean isBackgroundSelected = mIsBackgroundSelected;
        java.lang.String idSampleBackgroundStringDescriptionIdSampleBackgrou = null;
        int idSelectedBackgroundCardviewVISIBLEIdSelectedBackgroundCardviewG = 0;
        int idSelectBackgroundBtnGONEIdSelectBackgroundBtnVISIBLE = 0;

        // 0x5 covers isUseShortCategory (0x1) and a full invalidate (0x4). For example, a lone
        // setIsBackgroundSelected leaves 0x2, and 0x2 & 0x5 is 0, so the text is not reloaded.
        if ((dirtyFlags & 0x5L) != 0) {
                if (isUseShortCategory) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                // The string comes from mboundView3's resources, so it follows that view's
                // configuration, such as its locale.
                if (isUseShortCategory) {
                    // read isUseShortCategory ? @string/cp_short_resume_background_selection_btn_add_background_desc : @string/cp_short_resume_background_selection_btn_add_background_desc_new
                    idSampleBackgroundStringDescriptionIdSampleBackgrou = mboundView3.getResources().getString(R.string.cp_short_resume_background_selection_btn_add_background_desc);
                }
                else {
                    // read isUseShortCategory ? @string/cp_short_resume_background_selection_btn_add_background_desc : @string/cp_short_resume_background_selection_btn_add_background_desc_new
                    idSampleBackgroundStringDescriptionIdSampleBackgrou = mboundView3.getResources().getString(R.string.cp_short_resume_background_selection_btn_add_background_desc_new);
                }
        }
        // 0x6 covers isBackgroundSelected (0x2) and a full invalidate (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                if (isBackgroundSelected) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            // read isBackgroundSelected ? View.VISIBLE : View.GONE
            idSelectedBackgroundCardviewVISIBLEIdSelectedBackgroundCardviewG = ((isBackgroundSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read isBackgroundSelected ? View.GONE : View.VISIBLE
            idSelectBackgroundBtnGONEIdSelectBackgroundBtnVISIBLE = ((isBackgroundSelected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The select button and the selected card always get opposite visibilities. With false,
        // the button is VISIBLE and the card GONE; with true it is the reverse, and the change
        // button is enabled only then.
        if ((dirtyFlags & 0x6L) != 0) {

            this.idChangeBackgroundBtn.setEnabled(isBackgroundSelected);
            this.idSelectBackgroundBtn.setVisibility(idSelectBackgroundBtnGONEIdSelectBackgroundBtnVISIBLE);
            this.idSelectedBackgroundCardview.setVisibility(idSelectedBackgroundCardviewVISIBLEIdSelectedBackgroundCardviewG);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The adapter leaves the view alone when the new text equals the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, idSampleBackgroundStringDescriptionIdSampleBackgrou);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed above is 0), so there is never a
        // field change to react to.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isUseShortCategory
        flag 1 (0x2L): isBackgroundSelected
        flag 2 (0x4L): null
    flag mapping end*/
}
