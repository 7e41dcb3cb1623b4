/*
 * Binds the experience section, applying isUseShortCategory and isExpEmpty to the views on each
 * rebind pass. Each setter sets one bit in mDirtyFlags and requests a rebind; invalidateAll sets a
 * third bit that stands for all values. executeBindings takes and clears the flags under the lock,
 * then checks them against masks. Only the views that depend on a changed value are updated. The
 * bits are 0x1 for isUseShortCategory, 0x2 for isExpEmpty and 0x4 for a full pass.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.m104.presentation.R;

public class CpFragmentShortResumeExpSectionBindingImpl extends CpFragmentShortResumeExpSectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_exp_title, 3);
        sViewsWithIds.put(R.id.id_exp_num, 4);
        sViewsWithIds.put(R.id.id_add_exp, 5);
    }
    @NonNull
    private final android.widget.TextView mboundView1;

    public CpFragmentShortResumeExpSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length, covering slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CpFragmentShortResumeExpSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.idContainer.setTag(null);
        this.idExpContainer.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-pass bit, caught by both the 0x5 and 0x6 masks, so the first
                // pass sets both visibilities and the text.
                mDirtyFlags = 0x4L;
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
        // 34 and 24 are the same ids the setters pass to notifyPropertyChanged; a null variable
        // throws NullPointerException when unboxed to boolean.
        if (34 == variableId) {
            setIsUseShortCategory((boolean) variable);
        }
        else if (24 == variableId) {
            setIsExpEmpty((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsUseShortCategory(boolean IsUseShortCategory) {
        this.mIsUseShortCategory = IsUseShortCategory;
        synchronized(this) {
            // Marks only the title-text work; the 0x5 mask in executeBindings picks this bit up.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setIsExpEmpty(boolean IsExpEmpty) {
        this.mIsExpEmpty = IsExpEmpty;
        synchronized(this) {
            // Marks only the visibility work; the 0x6 mask picks this bit up.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // a fresh bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String isUseShortCategoryMboundView1AndroidStringCpTxtShortResumeExpTitleMboundView1AndroidStringCpTxtShortResumeExpTitleNew = null;
        int idContainerViewVISIBLEViewGONEIdContainerViewVISIBLEView8Value = 0;
        boolean isUseShortCategory = mIsUseShortCategory;
        boolean isExpEmpty = mIsExpEmpty;
        int idContainerViewVISIBLEViewGONEIdContainerViewVISIBLEViewGONE = 0;

        // 0x5 means isUseShortCategory changed or a full pass; e.g. after setIsExpEmpty alone the
        // flags are 0x2, and 0x2 & 0x5 is 0, so the text is not recomputed.
        if ((dirtyFlags & 0x5L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {
                if(isUseShortCategory) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // true picks cp_txt_short_resume_exp_title and false picks
                // cp_txt_short_resume_exp_title_new, both resolved through mboundView1's
                // resources.
                isUseShortCategoryMboundView1AndroidStringCpTxtShortResumeExpTitleMboundView1AndroidStringCpTxtShortResumeExpTitleNew = ((isUseShortCategory) ? (mboundView1.getResources().getString(R.string.cp_txt_short_resume_exp_title)) : (mboundView1.getResources().getString(R.string.cp_txt_short_resume_exp_title_new)));
        }
        // 0x6 means isExpEmpty changed or a full pass; with flags 0x2 and isExpEmpty true, the
        // list becomes GONE and mboundView1 VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

                if (isExpEmpty) {
                        dirtyFlags |= 0x140L;
                }
                else {
                        dirtyFlags |= 0xa0L;
                }


                // the empty-state text shows only when there is no experience
                idContainerViewVISIBLEViewGONEIdContainerViewVISIBLEViewGONE = ((isExpEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // the experience list hides when there is no experience
                idContainerViewVISIBLEViewGONEIdContainerViewVISIBLEView8Value = ((isExpEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Applies the two visibilities together so that exactly one of the list and mboundView1 is
        // visible.
        if ((dirtyFlags & 0x6L) != 0) {

            this.idExpContainer.setVisibility(idContainerViewVISIBLEViewGONEIdContainerViewVISIBLEView8Value);
            this.mboundView1.setVisibility(idContainerViewVISIBLEViewGONEIdContainerViewVISIBLEViewGONE);
        }
        // The text is only written when its own bit or the full-pass bit is set, leaving it
        // unchanged after a visibility-only change.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, isUseShortCategoryMboundView1AndroidStringCpTxtShortResumeExpTitleMboundView1AndroidStringCpTxtShortResumeExpTitleNew);
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
