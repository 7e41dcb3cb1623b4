/*
 * Implements the empty-detail-page binding by keeping a bitmask of which bindable values changed
 * and pushing only those values to their views. Setters and setVariable store a value, set its bit
 * and request a rebind. executeBindings later takes a snapshot of the mask, clears it, works out
 * derived values (visibility constants and the fallback empty message) and updates only the views
 * whose masks match. The included toolbar and retry bindings are invalidated, given the lifecycle
 * owner and flushed along with this one. Every access to mDirtyFlags happens under the object's
 * lock.
 */
package com.m104.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public class ViewEmptyDetailPageBindingImpl extends ViewEmptyDetailPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots cover every bound view: 0 root, 1 and 2 the text views, 3 the list, 4 and 5
        // the includes, 6 the swipe refresh.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Root slot 0 contains the toolbar include at slot 4 and the retry include at slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar", "view_retry"},
            new int[] {4, 5},
            new int[] {com.m104.presentation.R.layout.view_toolbar,
                com.m104.presentation.R.layout.view_retry});
        sViewsWithIds = new android.util.SparseIntArray();
        // swipe_refresh has no expressions, so it is found by id and placed in slot 6.
        sViewsWithIds.put(R.id.swipe_refresh, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.m104.presentation.databinding.ViewRetryBinding mboundView01;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ViewEmptyDetailPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewEmptyDetailPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 registers the toolbar as observed local field 0, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (com.m104.presentation.databinding.ViewToolbarBinding) bindings[4]
            );
        // Clearing tags removes the markers mapBindings used to locate views, so these views are
        // not seen as bound again.
        this.list.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.m104.presentation.databinding.ViewRetryBinding) bindings[5];
        // Registering the included bindings as contained ties them to this binding's lifecycle and
        // rebind cycle.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Forces the first executeBindings to write every value, including the null and false
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value replaces rather than ORs the mask; 0x40 is part of every mask in
                // executeBindings, so all views refresh.
                mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the setters, so a flag set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Boolean branches unbox the Object, so passing null for ids 128 or 129 throws
        // NullPointerException.
        if (128 == variableId) {
            setRecommendHeaderVisible((boolean) variable);
        }
        else if (18 == variableId) {
            setEmptyMessage((java.lang.CharSequence) variable);
        }
        else if (133 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (127 == variableId) {
            setRecommendHeader((java.lang.CharSequence) variable);
        }
        else if (129 == variableId) {
            setRecommendListVisible((boolean) variable);
        }
        else {
            // Returning false lets callers tell that the id is not a variable of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecommendHeaderVisible(boolean RecommendHeaderVisible) {
        this.mRecommendHeaderVisible = RecommendHeaderVisible;
        synchronized(this) {
            // Setting the bit under the lock before requestRebind ensures the scheduled pass sees
            // this change.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable matches, so observers of property 128 hear about this
        // change.
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setEmptyMessage(@Nullable java.lang.CharSequence EmptyMessage) {
        this.mEmptyMessage = EmptyMessage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Override
    public void setRecommendHeader(@Nullable java.lang.CharSequence RecommendHeader) {
        this.mRecommendHeader = RecommendHeader;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setRecommendListVisible(boolean RecommendListVisible) {
        this.mRecommendListVisible = RecommendListVisible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.m104.presentation.databinding.ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.m104.presentation.databinding.ViewToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 marks the toolbar bit and asks for a rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means a setter call during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean recommendHeaderVisible = mRecommendHeaderVisible;
        java.lang.CharSequence emptyMessage = mEmptyMessage;
        java.lang.String title = mTitle;
        java.lang.CharSequence recommendHeader = mRecommendHeader;
        boolean recommendListVisible = mRecommendListVisible;
        int jpRecommendHeaderVisibleViewVISIBLEViewGONE = 0;
        java.lang.CharSequence emptyMessage1 = null;
        int jpRecommendListVisibleViewVISIBLEViewGONE = 0;
        boolean emptyMessageNull = false;

        // 0x42 is the invalidate-all bit 0x40 plus the recommendHeaderVisible bit 0x2, so this
        // runs after invalidateAll or setRecommendHeaderVisible.
        if ((dirtyFlags & 0x42L) != 0) {
            if((dirtyFlags & 0x42L) != 0) {
                if(recommendHeaderVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            jpRecommendHeaderVisibleViewVISIBLEViewGONE = ((recommendHeaderVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // emptyMessageNull ends up true only when emptyMessage is non-null; a null message falls
        // back to R.string.undefined, read through mboundView1's resources.
        if ((dirtyFlags & 0x44L) != 0) {

                if (emptyMessage != null) {
                    // read emptyMessage != null
                    emptyMessageNull = (emptyMessage) != (null);
                }
                if((dirtyFlags & 0x44L) != 0) {
                    if(emptyMessageNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read emptyMessage != null ? emptyMessage : @string/undefined
                emptyMessage1 = ((emptyMessageNull) ? (emptyMessage) : (mboundView1.getResources().getString(R.string.undefined)));
        }
        // Example: setRecommendListVisible(false) sets 0x20, this mask matches, and the list below
        // becomes GONE, which frees its layout space.
        if ((dirtyFlags & 0x60L) != 0) {
            if((dirtyFlags & 0x60L) != 0) {
                if(recommendListVisible) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            jpRecommendListVisibleViewVISIBLEViewGONE = ((recommendListVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.list.setVisibility(jpRecommendListVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, emptyMessage1);
        }
        // 0x50 combines invalidate-all with the recommendHeader bit 0x10; the header's text and
        // its visibility are updated independently.
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, recommendHeader);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.mboundView2.setVisibility(jpRecommendHeaderVisibleViewVISIBLEViewGONE);
        }
        // Example: after setTitle alone the snapshot is 0x8, so only this 0x48 check passes and
        // only the toolbar title is written.
        if ((dirtyFlags & 0x48L) != 0) {

            this.toolbar.setTitle(title);
        }
        // Flushes the included bindings in the same pass so the toolbar title set above appears at
        // once.
        executeBindingsOn(toolbar);
        executeBindingsOn(mboundView01);
    }
    /**
     * Starts with every bit set, though the constructor's invalidateAll replaces it with 0x40
     * before any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): recommendHeaderVisible
        flag 2 (0x4L): emptyMessage
        flag 3 (0x8L): title
        flag 4 (0x10L): recommendHeader
        flag 5 (0x20L): recommendListVisible
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): emptyMessage != null
        flag 8 (0x100L): emptyMessage == null
        flag 9 (0x200L): recommendHeaderVisible == false
        flag 10 (0x400L): recommendHeaderVisible == true
        flag 11 (0x800L): recommendListVisible == false
        flag 12 (0x1000L): recommendListVisible == true
    flag mapping end*/
}
