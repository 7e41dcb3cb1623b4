/*
 * Turns the bindable values into view visibility and text for the sub-item row. Most setters store
 * the value, set their own bit in mDirtyFlags under the instance lock, notify observers and
 * request a rebind. The bits are 0x1 isPurePicture, 0x4 title, 0x8 isNew and 0x10 error, and
 * invalidateAll sets 0x20, which every mask includes. executeBindings takes and clears the flags
 * in one locked step, then recomputes and applies only the groups whose mask overlaps them. A
 * title change alone therefore never touches any visibility.
 */
package com.m104.presentation.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.m104.presentation.R;

public class CpViewCustomTwoBlockSubitemBindingImpl extends CpViewCustomTwoBlockSubitemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only block is found by ID. The other views are located by mapBindings through tags, with
        // the root in slot 0 and the children in slots 1 to 7.
        sViewsWithIds.put(R.id.block, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout blockRoot;

    public CpViewCustomTwoBlockSubitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots in all: the root at 0, the tagged views at 1 to 7, and block at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CpViewCustomTwoBlockSubitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        // The tags used to locate these views are cleared once they are mapped, which leaves the
        // views' tag slots free.
        this.blockErrorText.setTag(null);
        this.itemAdd.setTag(null);
        this.itemArrowNext.setTag(null);
        this.itemContent.setTag(null);
        this.itemThumbnail.setTag(null);
        this.itemTitle.setTag(null);
        this.blockRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.blockRoot.setTag(null);
        this.titleBarrierBottomSpace.setTag(null);
        setRootTag(root);
        // Sets 0x20 so the first executeBindings applies every group, since each mask contains
        // that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Each numeric id is routed to one setter as listed. A boolean variable passed as null
        // fails unboxing with NullPointerException, a wrong type throws ClassCastException, and an
        // unknown id returns false with nothing stored.
        if (31 == variableId) {
            setIsPurePicture((boolean) variable);
        }
        else if (25 == variableId) {
            setIsFieldFill((boolean) variable);
        }
        else if (133 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (28 == variableId) {
            setIsNew((boolean) variable);
        }
        else if (20 == variableId) {
            setError((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPurePicture(boolean IsPurePicture) {
        this.mIsPurePicture = IsPurePicture;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags, so a mark is never lost between its read and its reset.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change first; the views themselves update only when the requested
        // rebind runs executeBindings.
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setIsFieldFill(boolean IsFieldFill) {
        this.mIsFieldFill = IsFieldFill;
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Override
    public void setIsNew(boolean IsNew) {
        this.mIsNew = IsNew;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setError(@Nullable java.lang.String Error) {
        this.mError = Error;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside the lock means a setter called during this pass sets
            // a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isPurePicture = mIsPurePicture;
        java.lang.String title = mTitle;
        boolean isNew = mIsNew;
        java.lang.String error = mError;
        // The value 0 is View.VISIBLE, but each default is applied only under the same mask that
        // computes it, so none reaches a view unchanged.
        int itemAddVisibility = 0;
        int itemThumbnailVisibility = 0;
        int blockErrorTextVisibility = 0;
        int itemContentVisibility = 0;

        // The mask 0x29 covers isPurePicture, isNew and full invalidation, because item content
        // depends on both booleans. For example, setIsPurePicture(true) alone sets 0x1, which
        // matches here but not 0x28, so itemAdd and itemThumbnail keep their current state.
        if ((dirtyFlags & 0x29L) != 0) {
                if ((dirtyFlags & 0x29L) != 0) {
                    if (isNew) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x28L) != 0) {
                    if (isNew) {
                            dirtyFlags |= 0xa000L;
                    }
                    else {
                            dirtyFlags |= 0x5000L;
                    }
                }
            // For example, isNew true gives itemAdd VISIBLE and itemThumbnail GONE, and the
            // thumbnail value is reused for titleBarrierBottomSpace below.
            if ((dirtyFlags & 0x28L) != 0) {
                // read isNew ? View.VISIBLE : View.GONE
                itemAddVisibility = ((isNew) ? (View.VISIBLE) : (View.GONE));
                // read isNew ? View.GONE : View.VISIBLE
                itemThumbnailVisibility = ((isNew) ? (View.GONE) : (View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // read TextUtils.isEmpty(error)
            boolean errorEmpty = TextUtils.isEmpty(error);
            if ((dirtyFlags & 0x30L) != 0) {
                if (errorEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read TextUtils.isEmpty(error) ? View.GONE : View.VISIBLE
            blockErrorTextVisibility = ((errorEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // a new item is treated like a pure picture
            if (isNew) {
                // Only the local copy changes; mIsPurePicture and getIsPurePicture keep the value
                // the caller set.
                isPurePicture = true;
            }

                if ((dirtyFlags & 0x29L) != 0) {
                    if (isPurePicture) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

            // read isPurePicture ? View.GONE : View.VISIBLE
            itemContentVisibility = ((isPurePicture) ? (View.GONE) : (View.VISIBLE));
        }
        // The error text is written even when the line is hidden, so clearing the error also
        // clears the TextView's text.
        if ((dirtyFlags & 0x30L) != 0) {

            this.blockErrorText.setVisibility(blockErrorTextVisibility);
            TextViewBindingAdapter.setText(this.blockErrorText, error);
        }
        // itemThumbnail and titleBarrierBottomSpace always share one visibility, the opposite of
        // itemAdd's.
        if ((dirtyFlags & 0x28L) != 0) {

            this.itemAdd.setVisibility(itemAddVisibility);
            this.itemThumbnail.setVisibility(itemThumbnailVisibility);
            this.titleBarrierBottomSpace.setVisibility(itemThumbnailVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The arrow and content are hidden together when the row is new or a pure picture.
            // With isNew false and isPurePicture false, both are VISIBLE.
            this.itemArrowNext.setVisibility(itemContentVisibility);
            this.itemContent.setVisibility(itemContentVisibility);
        }
        // The mask 0x24 limits this to title changes and full invalidation.
        if ((dirtyFlags & 0x24L) != 0) {

            TextViewBindingAdapter.setText(this.itemTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
